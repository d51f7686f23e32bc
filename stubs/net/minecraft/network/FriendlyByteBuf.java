// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a ByteBuf; Minecraft's FriendlyByteBuf extends ByteBuf instead.
 */
public record FriendlyByteBuf(ByteBuf buf) {
    public void writeBoolean(boolean b) { buf.writeBoolean(b); }

    public boolean readBoolean() { return buf.readBoolean(); }
}
