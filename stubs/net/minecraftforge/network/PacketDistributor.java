// Stand-in for Forge's PacketDistributor: the server alone.
package net.minecraftforge.network;

public enum PacketDistributor {
    SERVER;

    public PacketDistributor noArg() { return this; }
}
