// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

/**
 * Only ALL exists here, unlike Forge's several distributors, and noArg returns an empty target
 * that sends nothing.
 */
public enum PacketDistributor {
    ALL;

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
