package com.teltavel.rsmc.library.feature

import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object Features {
    /**
     * Features must be registered on the bus, or the configured features that depend on them can't
     * resolve.
     */
    fun register(bus: IEventBus) {
        FEATURES.register(bus)
    }

    /**
     * The cast only narrows the generic type of the RegistryObject, so it can't fail at runtime.
     */
    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>)
        = FEATURES.register(name) {
            supplier()
        } as RegistryObject<Feature<FC>>

    private val FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "rsmc")
}
