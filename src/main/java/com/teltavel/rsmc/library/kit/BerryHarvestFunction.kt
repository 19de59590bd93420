/*
 * Creates the berry harvest item: a farming-tab item tinted the kit colour.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

class BerryHarvestFunction(private val kit: BerryItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color)
}
