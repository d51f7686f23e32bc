/*
 * Lets each player switch automatic item collection on and off with a key, and has the server pull
 * nearby dropped items into enabled players. The client tick flips a local flag on each key press
 * and sends it as a one-boolean packet. The server's packet handler stores that flag per player
 * UUID, and the server level tick reads the map, falling back to the configured start value for
 * players who never toggled. Config values are copied into static fields in the constructor, while
 * the blacklist is re-read from the config on every item check.
 */
package com.obrito.instantpicking;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("instantpicking")
public class InstantPicking {

    // ----- Config toggles -----
    private static boolean defaultEnabled;      // startEnabled from config
    private static double  pickupRadius;        // pickupRadius from config
    private static boolean logToggle;           // logToggle from config

    // ----- Network -----
    private static final int PROTOCOL_VERSION = 1;
    private static final SimpleChannel CHANNEL = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath("instantpicking", "main"))
        .networkProtocolVersion(PROTOCOL_VERSION)
        .simpleChannel();

    // ----- Client state -----
    private static KeyMapping TOGGLE_KEY;       // Caps Lock
    /**
     * Client-side copy of this player's toggle; it is the value each toggle packet carries.
     */
    private static boolean clientEnabled;

    // ----- Server state -----
    private static final Map<UUID, Boolean> playerEnabled = new ConcurrentHashMap<>();

    // --- Register packets ---
    static {
        // Registered in a static initializer, so the packet type is on the channel as soon as the
        // class loads, before the constructor or any tick can send one; only client-to-server
        // delivery is declared.
        CHANNEL.messageBuilder(ToggleInstantPickupPacket.class, NetworkDirection.PLAY_TO_SERVER)
            .encoder(ToggleInstantPickupPacket::encode)
            .decoder(ToggleInstantPickupPacket::decode)
            .consumerMainThread((msg, ctx) -> {
                // With no server player attached to the context there is no UUID to store, but the
                // packet is still marked handled.
                ServerPlayer sender = ctx.getSender();
                if (sender != null) {
                    // Repeated toggles overwrite the entry, so the map holds only the latest state
                    // per player.
                    playerEnabled.put(sender.getUUID(), msg.enabled());
                }
                ctx.setPacketHandled(true);
            })
            .add();
    }

    public InstantPicking() {
        // Load config and cache toggles
        InstantPickingConfig.load();
        defaultEnabled = InstantPickingConfig.startEnabled();
        pickupRadius   = InstantPickingConfig.pickupRadius();
        logToggle      = InstantPickingConfig.logToggle();
        // The client flag starts from the same startEnabled value that the server tick falls back
        // to for players without a map entry.
        clientEnabled  = defaultEnabled;

        // Client: register keybind (mod bus)
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onRegisterKeyMappings);
        // Client ticks + Server ticks (game bus)
        MinecraftForge.EVENT_BUS.register(this);
    }

    // ---------- Client: key registration and toggle ----------
    private void onRegisterKeyMappings(RegisterKeyMappingsEvent e) {
        // The mapping is assigned here during key registration, which comes before the client
        // ticks that read it.
        TOGGLE_KEY = new KeyMapping("Instant Picking", InputConstants.Type.KEYSYM, 280, "key.categories.gameplay");
        e.register(TOGGLE_KEY);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        if (e.phase == TickEvent.Phase.END) {
            // consumeClick returns true once per buffered press, so two presses within one tick
            // flip the flag twice (ON to OFF to ON) and send two packets, and the server keeps the
            // last one.
            while (TOGGLE_KEY.consumeClick()) {
                clientEnabled = !clientEnabled;
                CHANNEL.send(new ToggleInstantPickupPacket(clientEnabled), PacketDistributor.SERVER.noArg());
                // The chat notice is skipped when logging is off or when no local player exists
                // yet.
                if (logToggle && Minecraft.getInstance().player != null) {
                    Minecraft.getInstance().player.displayClientMessage(
                        Component.literal("Instant Pickup: " + (clientEnabled ? "§aON" : "§cOFF")),
                        false
                    );
                }
            }
        }
    }

    // ---------- Server: auto pickup logic ----------
    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent e) {
        // Acts only on the END phase, so it runs once per tick, and only for server-side levels,
        // because this event also fires for the client's level.
        if (e.phase != TickEvent.Phase.END || e.level.isClientSide()) return;

        for (Player p : e.level.players()) {
            // assume server has ServerPlayer instances
            ServerPlayer sp = (ServerPlayer) p;
            // A player who never sent a toggle has no entry and gets the configured default.
            boolean enabled = playerEnabled.getOrDefault(sp.getUUID(), defaultEnabled);
            if (!enabled) continue;

            // inflate grows the box by pickupRadius on every side, so the search region is a box,
            // not a sphere: with radius 5, an item 5 blocks out along both horizontal axes is
            // still caught, about 7 blocks away diagonally.
            AABB box = sp.getBoundingBox().inflate(pickupRadius);
            for (ItemEntity item : e.level.getEntitiesOfClass(ItemEntity.class, box)) {
                // The registry name, in modid:item form, is matched against blacklist entries as
                // an exact string.
                String id = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.getItem().getItem())).toString();
                if (InstantPickingConfig.blacklist().contains(id)) continue;

                // Essentially what vanilla pick-up does
                item.setNoPickUpDelay();
                // Clearing the pickup delay first lets items that were just dropped or thrown be
                // collected on this same tick instead of after the usual wait.
                item.playerTouch(sp);
            }
        }
    }

    // ---------- Packet ----------
    public record ToggleInstantPickupPacket(boolean enabled) {
        /**
         * encode writes exactly one boolean and decode reads exactly one, so the two must keep the
         * same order and shape.
         */
        static void encode(ToggleInstantPickupPacket msg, FriendlyByteBuf buf) { buf.writeBoolean(msg.enabled); }
        static ToggleInstantPickupPacket decode(FriendlyByteBuf buf) { return new ToggleInstantPickupPacket(buf.readBoolean()); }
    }
}
