/*
 * Creates the fruit tree feature through the kit's featureSupplier, passing the crop block at call
 * time.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

class FruitFeatureFactory(private val kit: FruitItemKit) : () -> RSMCTreeFeature {
    override fun invoke() = kit.featureSupplier(kit.plants.crop.get())
}
