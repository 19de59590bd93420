package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

class CropFeatureFunction2(private val register: CropItemKitRegister) : () -> SingleBlockFeature {
    override fun invoke() = SingleBlockFeature(register.plant.get())
}
