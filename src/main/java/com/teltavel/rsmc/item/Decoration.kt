/*
 * Reads, writes and removes per-layer decorations kept under the stack's decor tag, creating that
 * tag on the first write and deleting it once empty.
 */
package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

val ItemStack.decor: CompoundTag? get() = m_41737_("decor")

// Stored as decor.<key> = {color, item}; the item is kept as a single copy so removal can return it.
fun ItemStack.applyDecoration(layer: DecorationLayer, color: Int, item: ItemStack? = null) {
    val entry = CompoundTag()
    entry.m_128405_("color", color)
    item?.let { entry.m_128365_("item", it.m_41777_().apply { m_41764_(1) }.m_41739_(CompoundTag())) }
    // Putting the layer key replaces any earlier entry, along with its stored item.
    m_41698_("decor").m_128365_(layer.key, entry)
}

fun ItemStack.hasDecoration(layer: DecorationLayer) = decor?.m_128441_(layer.key) == true

fun ItemStack.removeDecoration(layer: DecorationLayer): ItemStack? {
    val tag = decor ?: return null
    val entry = tag.m_128469_(layer.key)
    tag.m_128473_(layer.key)
    // The decor tag is dropped once its last layer goes.
    if (tag.m_128431_().isEmpty()) m_41749_("decor")
    // A colour-only entry, or a layer that was never set, returns null.
    return if (entry.m_128441_("item")) ItemStack.m_41712_(entry.m_128469_("item")) else null
}
