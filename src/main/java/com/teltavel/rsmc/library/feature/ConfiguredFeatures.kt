/*
 * Holds the deferred register for configured features in the rsmc namespace. Named entries are
 * queued through the generic register, and register(bus) attaches them all to the event bus.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.core.Registry
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object ConfiguredFeatures {
    fun register(bus: IEventBus) {
        CONFIGURED_FEATURES.register(bus)
    }

    /**
     * Both feature and config are suppliers that run only inside the registration lambda. This
     * lets a feature from another deferred register be passed as feature::get without resolving it
     * early.
     */
    fun <FC : FeatureConfiguration, F : Feature<FC>> register(name: String, feature: () -> F, config: () -> FC): RegistryObject<ConfiguredFeature<*, *>>
        = CONFIGURED_FEATURES.register(name) {
            ConfiguredFeature<FC, F>(feature(), config())
        }

    private val CONFIGURED_FEATURES = DeferredRegister.create(Registry.f_122881_, "rsmc")
}
