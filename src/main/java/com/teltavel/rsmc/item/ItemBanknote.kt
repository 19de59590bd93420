package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemBanknote(properties: Properties) : Item(properties) {
    companion object {
        // A count that fits one stack of the item stays a plain stack; more becomes a note of one item and the count.
        fun tryNote(item: ItemStack, count: Int): ItemStack {
            // A copy with the asked count; any count up to the max stack size, 0 included, never
            // becomes a note.
            if (count <= item.m_41741_()) return item.m_41777_().apply { m_41764_(count) }
            return ItemStack(ItemLibrary.item_banknote.get()).apply {
                // The item is stored as one copy; count keeps the real amount.
                m_41784_().m_128365_("item", item.m_41777_().apply { m_41764_(1) }.m_41739_(CompoundTag()))
                m_41784_().m_128405_("count", count)
            }
        }

        fun getNoted(stack: ItemStack): ItemStack {
            // A stack without an item tag gives an empty stack.
            val tag = stack.m_41783_()?.takeIf { it.m_128441_("item") } ?: return ItemStack.EMPTY
            // The whole noted count comes back on one stack, e.g. 200 for a note of 200.
            return ItemStack.m_41712_(tag.m_128469_("item")).apply { m_41764_(tag.m_128451_("count")) }
        }
    }
}
