// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

// One box, in block units.
public class VoxelShape {
    private final double[] min, max;

    public VoxelShape(double x0, double y0, double z0, double x1, double y1, double z1) { min = new double[]{x0, y0, z0}; max = new double[]{x1, y1, z1}; }
    public double m_83288_(Direction.Axis axis) { return min[axis.ordinal()]; }
    public double m_83297_(Direction.Axis axis) { return max[axis.ordinal()]; }
}
