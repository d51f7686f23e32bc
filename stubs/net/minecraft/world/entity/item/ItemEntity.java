// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay = 10;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, 0.25);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }

    public void setNoPickUpDelay() { pickupDelay = 0; }

    /**
     * No client-side check here; Minecraft ignores touches on client levels.
     */
    public void playerTouch(Player player) {
        if (pickupDelay == 0 && level.entities().remove(this)) player.inventory.add(stack);
    }
}
