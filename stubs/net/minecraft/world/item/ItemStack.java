// Stand-in for Minecraft's ItemStack: one item, shown by its id.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {
    public String toString() { return "" + net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(getItem); }
}
