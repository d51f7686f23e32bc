// Stand-in for Forge's FMLPaths: ./config, or -Dfml.configDir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        Path dir = Path.of(System.getProperty("fml.configDir", "config"));
        dir.toFile().mkdirs();
        return dir;
    }
}
