/*
 * Creates the fruit's liquid item, tinted the kit's primary colour.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

class FruitLiquidItemFactory(private val kit: FruitItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color.primary)
}
