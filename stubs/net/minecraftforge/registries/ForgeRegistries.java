// Stand-in for Forge's registries: items by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Items can be added at any time here, unlike Forge's registries, which are frozen after
     * loading.
     */
    public static final Registry ITEMS = new Registry();

    public static class Registry extends HashMap<ResourceLocation, Item> {
        public ResourceLocation getKey(Item item) {
            return keySet().stream().filter(k -> get(k) == item).findAny().orElse(null);
        }
    }
}
