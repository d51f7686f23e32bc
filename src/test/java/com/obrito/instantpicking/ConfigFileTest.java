/*
 * Checks that a hand-written config drives pickup and is left unchanged on disk, and that an empty
 * or truncated file gives the default radius.
 */
package com.obrito.instantpicking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {
    @Test
    void honoursEverySettingAndLeavesTheFile(@TempDir Path dir) throws Exception {
        String config = "{\"startEnabled\":false,\"pickupRadius\":2,\"logToggle\":false,\"blacklist\":[\"a:stone\"]}";
        Path file = Files.writeString(dir.resolve("instantpicking.json"), config);
        List<String> out = NoConfigFileTest.play(dir, "a:diamond@2,0,0", "a:stone@1,0,0", "a:apple@3,0,0", "tick", "press", "tick");
        // Index 0, the key line, is skipped. The first tick takes nothing because startEnabled is
        // false. The press prints no chat line because logToggle is false. On the next tick
        // a:stone stays because it is blacklisted, and a:apple at x 3 stays because it lies past
        // radius 2.
        assertEquals(List.of("inventory: [] ground: [a:diamond, a:stone, a:apple]", "inventory: [a:diamond] ground: [a:stone, a:apple]"),
            out.subList(1, out.size()));
        assertEquals(config, Files.readString(file));
        var cached = InstantPickingConfig.class.getDeclaredField("instance");
        cached.setAccessible(true);
        for (String broken : List.of("", "{")) {
            Files.writeString(file, broken);
            // Clears the cached config by reflection so that the broken file is read again, not
            // reused from memory.
            cached.set(null, null);
            assertEquals(5.0, InstantPickingConfig.pickupRadius());
        }
    }
}
