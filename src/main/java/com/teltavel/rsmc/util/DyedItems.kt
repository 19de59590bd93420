/*
 * Groups the items of a set of dyed blocks; wool gives the sixteen wool block items.
 */
package com.teltavel.rsmc.util

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks

class DyedItems(val items: List<Item>) {
    /**
     * wool builds a new list on every read rather than caching one.
     */
    companion object {
        /** The 16 dyed wool blocks' items, read when asked since items register late. */
        val wool
            get() = DyedItems(listOf(
                Blocks.f_50041_, Blocks.f_50042_, Blocks.f_50096_, Blocks.f_50097_, Blocks.f_50098_, Blocks.f_50099_,
                Blocks.f_50100_, Blocks.f_50101_, Blocks.f_50102_, Blocks.f_50103_, Blocks.f_50104_, Blocks.f_50105_,
                Blocks.f_50106_, Blocks.f_50107_, Blocks.f_50108_, Blocks.f_50109_
            ).map { it.m_5456_() })
    }
}
