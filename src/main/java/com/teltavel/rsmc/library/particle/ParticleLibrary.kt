/*
 * Registers the mod's particle types through a deferred register under the "rsmc" namespace.
 */
package com.teltavel.rsmc.library.particle

import net.minecraft.core.particles.SimpleParticleType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ParticleLibrary {
    private val PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "rsmc")

    /**
     * Attaches the register to the bus; spell can be resolved only after the register event fills
     * it.
     */
    fun register(bus: IEventBus) = PARTICLES.register(bus)

    /**
     * Coloured spell particle; the three speed arguments carry the colour.
     */
    val spell: RegistryObject<SimpleParticleType> = PARTICLES.register("spell") { SimpleParticleType(false) }
}
