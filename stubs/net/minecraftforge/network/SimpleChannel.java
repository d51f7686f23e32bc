// Stand-in for Forge's SimpleChannel: one message, sent and handled in-process.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class SimpleChannel {
    private MessageBuilder<?> message;

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(); }

    @SuppressWarnings("unchecked")
    public <M> void send(M msg, PacketDistributor target) {
        MessageBuilder<M> m = (MessageBuilder<M>) message;
        var buf = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        m.encoder.accept(msg, buf);
        m.handler.accept(m.decoder.apply(buf), new Context((ServerPlayer) Minecraft.getInstance().player));
    }

    public class MessageBuilder<M> {
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Context> handler;

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> h) { handler = h; return this; }

        /**
         * Replaces any earlier message.
         */
        public void add() { message = this; }
    }

    public record Context(ServerPlayer getSender) {
        public void setPacketHandled(boolean handled) {}
    }
}
