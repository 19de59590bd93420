// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen;

// An absolute height, or a height above the bottom of the world.
public class VerticalAnchor {
    public static VerticalAnchor m_158921_() { return new VerticalAnchor(); }

    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor(); }
}
