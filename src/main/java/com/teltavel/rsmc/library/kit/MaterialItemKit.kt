/*
 * Holds the shared machinery of single-material kits: subclasses call add from init to request
 * registration, then read items back by part name. Weight is 1 / tier, e.g. 0.5 for tier 2.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * Kits made of one material: items are named item_<part>_<name>, tinted with the kit colour, and
 * read back through the getters once registered. Durability is tier * 250.
 */
abstract class MaterialItemKit(name: String, val tierValue: Double, val color: Int, private val group: CreativeModeTab) :
    ItemKit(name, 1f / tierValue.toFloat()) {
    protected val durability = (tierValue * 250).toInt()
    /**
     * Keyed by part name; a second add with the same part replaces the map entry.
     */
    private val parts = HashMap<String, RegistryObject<Item>>()

    /**
     * The tint is applied to whatever the factory returns, including custom item types.
     */
    protected fun add(part: String, factory: () -> Item = { Item(getProps(group)) }) {
        parts[part] = ItemLibrary.item("item_${part}_$materialName") { factory().tint(color) }
    }

    /**
     * The base item is looked up through part only when the decorated item asks for it.
     */
    protected fun durable(tab: CreativeModeTab, base: String): () -> Item = { ItemDecoratable(getProps(tab).m_41503_(durability)) { part(base) } }
    /**
     * getValue throws for a part that was never added.
     */
    protected fun part(part: String): Item = parts.getValue(part).get()
    protected fun parts(names: List<String>): Array<Item> = names.map(::part).toTypedArray()

    /**
     * For tier 2 the first strength argument is 6.
     */
    protected fun storage() = ItemLibrary.block("block_$materialName", group) {
        Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_((tierValue * 3).toFloat(), 10f)).tint(color)
    }
}
