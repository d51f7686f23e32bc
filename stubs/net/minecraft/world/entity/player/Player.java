// Stand-in for Minecraft's Player: chat lines go to stdout.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<ItemStack> inventory = new ArrayList<>();

    public Player(Level level, double x, double y, double z) { super(level, x, y, z, 0.6); }

    /**
     * Overlay is ignored; Minecraft puts overlay messages above the hotbar.
     */
    public void displayClientMessage(Component message, boolean overlay) { System.out.println("[chat] " + message.getString()); }
}
