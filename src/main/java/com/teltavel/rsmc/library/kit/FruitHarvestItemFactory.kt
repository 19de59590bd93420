/*
 * Creates the fruit harvest item, an ItemFruit in the farming tab that is given the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups

class FruitHarvestItemFactory(private val kit: FruitItemKit) : () -> ItemFruit {
    override fun invoke() = ItemFruit(getProps(ItemGroups.farming), kit)
}
