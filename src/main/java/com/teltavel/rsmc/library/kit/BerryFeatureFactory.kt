/*
 * Creates a berry bush world-gen feature around the kit's crop block, read at call time.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature

class BerryFeatureFactory(private val kit: BerryItemKit) : () -> BerryBushFeature {
    override fun invoke() = BerryBushFeature(kit.plants.crop.get())
}
