/*
 * Ties one name to a feature, its configured feature and its placed feature. All three are
 * registered under that shared name, in dependency order, as soon as a FeatureSet is constructed.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.core.Holder
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier

class FeatureSet<FC : FeatureConfiguration, F : Feature<FC>>(
    name: String,
    placements: List<PlacementModifier>,
    config: () -> FC,
    supplier: () -> F
) {
    val feature = Features.register(name, supplier)
    /**
     * feature::get defers reading the registered feature until the configured feature's supplier
     * runs.
     */
    val configuredFeature = ConfiguredFeatures.register(name, feature::get, config)
    val placedFeature = PlacedFeatures.register(name, configuredFeature, placements)

    /**
     * Goes through placedFeature's holder on each access rather than caching it.
     */
    val generated: Holder<PlacedFeature>
        get() = placedFeature.holder.get()
}
