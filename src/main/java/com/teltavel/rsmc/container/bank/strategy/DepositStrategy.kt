package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.data.Bank
import net.minecraft.world.item.ItemStack

object DepositStrategy {
    /**
     * Moves the stacks into the bank, shrinking them; a stack joins the entry of the same item and
     * tags, else takes a free entry. False when some stack found no room.
     */
    fun bankItems(items: List<ItemStack>, bank: Bank): Boolean {
        var complete = true
        // Empty stacks are skipped. A stack that finds no room is left unchanged, and the
        // remaining stacks are still tried.
        for (stack in items.filter { !it.m_41619_() }) {
            val entry = bank.items.firstOrNull { ItemStack.m_150942_(it, stack) }
            when {
                // Joining adds to the entry's count with no cap and takes no new entry.
                entry != null -> entry.m_41764_(entry.m_41613_() + stack.m_41613_())
                // A new entry takes a copy, because the source stack is emptied just after.
                bank.items.size < bank.capacity -> bank.items += stack.m_41777_()
                else -> { complete = false; continue }
            }
            stack.m_41764_(0)
        }
        return complete
    }
}
