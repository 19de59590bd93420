/*
 * Creates the crop harvest item: a farming-tab item tinted the kit colour.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

class CropHarvestFunction(private val kit: CropItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color)
}
