/*
 * Registers a gem material's five tinted parts, its storage block and a gemscale armour set built
 * on the cut gem, all in the crafting tab.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class GemItemKit(name: String, tierValue: Double, color: Int) : MaterialItemKit(name, tierValue, color, ItemGroups.crafting) {
    /**
     * Tier 2 gives level 8 and experience 30.
     */
    val level = ((tierValue - 1) * 8).toInt()
    val experience = tierValue * 15

    init {
        listOf("uncut_gem", "gem", "gemscale", "slayer_gem", "scrap").forEach { add(it) }
    }

    private val storage = storage()
    val storage_block: Block get() = storage.get()
    /**
     * Registers seven pieces now, with the kit durability and colour; the gem base is read only
     * when a piece asks for it.
     */
    val armorSet = ArmorSet("${name}_gemscale", durability, color) { gem }
    val armorItems: Array<Item> get() = armorSet.items

    val uncut_gem get() = part("uncut_gem")
    val gem get() = part("gem")
    val gemscale get() = part("gemscale")
    val slayer_gem get() = part("slayer_gem")
    val scrap get() = part("scrap")
}
