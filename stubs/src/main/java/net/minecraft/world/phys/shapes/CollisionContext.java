// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
