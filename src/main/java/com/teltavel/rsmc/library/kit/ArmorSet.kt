/*
 * Registers a tinted armour set of durable items that share one base item, and reads the pieces
 * back by their position.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

/**
 * Seven armour pieces named item_<name>_<piece>, in the order of the recipe offsets.
 */
class ArmorSet(name: String, durability: Int, color: Int, base: () -> Item) {
    /**
     * Registration is requested for all seven names when the set is constructed; each factory runs
     * later and builds an ItemDecoratable with this durability and base, tinted the set colour.
     */
    private val pieces = listOf("gloves", "boots", "head", "shield", "cape", "legs", "chest").map {
        ItemLibrary.item("item_${name}_$it") { ItemDecoratable(getProps(ItemGroups.crafting).m_41503_(durability), base).tint(color) }
    }

    /**
     * The getters index this list, so reordering the names above changes what each getter returns.
     */
    val gloves: Item get() = pieces[0].get()
    val boots: Item get() = pieces[1].get()
    val head: Item get() = pieces[2].get()
    val shield: Item get() = pieces[3].get()
    val cape: Item get() = pieces[4].get()
    val legs: Item get() = pieces[5].get()
    val chest: Item get() = pieces[6].get()
    val items: Array<Item> get() = pieces.map { it.get() }.toTypedArray()
}
