// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
