// Stand-in for Minecraft's KeyMapping: counts presses until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name, category;
    public final int keyCode;
    private int clicks;

    /**
     * The type is ignored here; Minecraft builds the bound key from it.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public static void click(int keyCode) { ALL.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clicks++); }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
