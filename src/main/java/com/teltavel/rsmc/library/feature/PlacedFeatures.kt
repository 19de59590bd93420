/*
 * Registers placed features in the rsmc namespace. Each one pairs a configured feature already
 * queued in its own register with a list of placement modifiers.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.core.Registry
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object PlacedFeatures {
    fun register(bus: IEventBus) {
        PLACED_FEATURES.register(bus)
    }

    /**
     * The configured feature's holder is read inside the supplier, so it is looked up only when
     * placed features are registered, and the configured feature must already be registered by
     * then.
     */
    fun register(name: String, feature: RegistryObject<ConfiguredFeature<*, *>>, placements: List<PlacementModifier>)
        = PLACED_FEATURES.register(name) {
            PlacedFeature(feature.holder.get(), placements)
        }

    private val PLACED_FEATURES = DeferredRegister.create(Registry.f_194567_, "rsmc")
}
