// Stand-in for Forge's ChannelBuilder: name and version route nothing.
package net.minecraftforge.network;

public class ChannelBuilder {
    public static ChannelBuilder named(net.minecraft.resources.ResourceLocation name) { return new ChannelBuilder(); }

    public ChannelBuilder networkProtocolVersion(int version) { return this; }

    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
