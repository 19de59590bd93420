// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.core;

public enum Direction {
    /**
     * Only two of Minecraft's six directions.
     */
    UP(Axis.Y), EAST(Axis.X);

    private final Axis axis;
    Direction(Axis axis) { this.axis = axis; }
    public Axis m_122434_() { return axis; }

    public enum Axis { X, Y, Z }
}
