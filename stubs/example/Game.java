// Example host: plays Forge's loader and the game loop around the mod.
package example;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.event.TickEvent.Phase.END;

import net.minecraft.client.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
    public static void main(String[] args) {
        // Forge constructs the @Mod class itself while loading; here it is created directly and
        // the key event is posted by hand.
        new com.obrito.instantpicking.InstantPicking();
        var keys = new RegisterKeyMappingsEvent();
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        keys.forEach(k -> System.out.println("key: " + k.name + " " + k.keyCode + " " + k.category));
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level, 0, 0, 0);
        level.addFreshEntity(player);
        Minecraft.getInstance().player = player;
        for (String step : args) {
            if (step.equals("press")) {
                KeyMapping.click(280);
                EVENT_BUS.post(new ClientTickEvent(END));
            } else if (step.equals("tick")) {
                EVENT_BUS.post(new LevelTickEvent(level, END));
                System.out.println("inventory: " + player.inventory + " ground: "
                    + level.getEntitiesOfClass(ItemEntity.class, null).stream().map(ItemEntity::getItem).toList());
            } else {
                String[] s = step.split("[@:,]");
                Item item = ForgeRegistries.ITEMS.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(s[0], s[1]), id -> new Item());
                level.addFreshEntity(new ItemEntity(level, Double.valueOf(s[2]), Double.valueOf(s[3]), Double.valueOf(s[4]), new ItemStack(item)));
            }
        }
    }
}
