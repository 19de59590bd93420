/*
 * Keeps the Forge deferred register for rsmc feature types. Each register call queues a named
 * supplier, and register(bus) hooks the whole set onto the event bus.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object Features {
    fun register(bus: IEventBus) {
        FEATURES.register(bus)
    }

    /**
     * The supplier runs only when the registry fires, and the returned RegistryObject stays empty
     * until then.
     */
    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>): RegistryObject<Feature<FC>>
        = FEATURES.register(name) {
            supplier()
        }

    private val FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "rsmc")
}
