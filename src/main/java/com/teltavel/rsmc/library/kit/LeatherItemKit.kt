/*
 * Registers a leather material's hide, leather and scrap, plus a leather armour set based on the
 * leather item, all in the crafting tab.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class LeatherItemKit(name: String, tierValue: Double, color: Int) : MaterialItemKit(name, tierValue, color, ItemGroups.crafting) {
    /**
     * Tier 2 gives level 10 and experience 20.
     */
    val level = ((tierValue - 1) * 10).toInt()
    val experience = tierValue * 10

    init {
        // "leather_scrap": metal scrap of the same name (black) is item_scrap_black
        listOf("hide", "leather", "leather_scrap").forEach { add(it) }
    }

    /**
     * The pieces are named item_<name>_leather_<piece>.
     */
    val armorSet = ArmorSet("${name}_leather", durability, color) { leather }
    val armorItems: Array<Item> get() = armorSet.items

    val hide get() = part("hide")
    val leather get() = part("leather")
    val scrap get() = part("leather_scrap")
}
