// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.phys.shapes;

// One box, in block units.
public class VoxelShape {
    public VoxelShape(double x0, double y0, double z0, double x1, double y1, double z1) { }
}
