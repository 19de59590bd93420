/*
 * Creates a single-block world-gen feature that places the register's plant block, read on call.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

class CropFeatureFactory(private val register: CropItemKitRegister) : () -> SingleBlockFeature {
    override fun invoke() = SingleBlockFeature(register.plant.get())
}
