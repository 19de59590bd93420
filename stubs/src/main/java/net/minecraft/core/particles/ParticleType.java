// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    // overrideLimiter only matters to rendering
    protected ParticleType(boolean overrideLimiter) { }
}
