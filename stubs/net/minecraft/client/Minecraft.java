// Stand-in for the Minecraft client; in one process, its player is the server's too.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player; // null before joining a server

    public static Minecraft getInstance() { return INSTANCE; }
}
