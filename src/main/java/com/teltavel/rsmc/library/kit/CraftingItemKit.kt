/*
 * Registers a jewellery metal's tinted bar and storage block in the crafting tab, and derives its
 * crafting level and experience from the tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.level.block.Block

/**
 * Jewellery metals: a bar and its storage block.
 */
class CraftingItemKit(name: String, tierValue: Double, color: Int) : MaterialItemKit(name, tierValue, color, ItemGroups.crafting) {
    /**
     * Tier 2 gives level 20 and experience 25.
     */
    val level = ((tierValue - 1) * 20).toInt()
    val experience = tierValue * 12.5

    init {
        add("bar")
    }

    private val storage = storage()
    val block: Block get() = storage.get()
    val bar get() = part("bar")
}
