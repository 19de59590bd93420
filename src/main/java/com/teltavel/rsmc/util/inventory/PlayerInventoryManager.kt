/*
 * Implements InventoryManager over a player's inventory: matching scans every slot in index order
 * and keeps the non-empty stacks that ItemStack.m_150942_ pairs with the given stack. Counting and
 * consuming both work from that one list, and consumeItem checks the total before it changes
 * anything, so it takes the whole count or nothing.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import kotlin.math.min

class PlayerInventoryManager(private val player: Player) : InventoryManager {
    private fun matching(stack: ItemStack): List<ItemStack> {
        val inventory = player.m_150109_()
        return (0 until inventory.m_6643_()).map(inventory::m_8020_).filter { !it.m_41619_() && ItemStack.m_150942_(it, stack) }
    }

    override fun getCount(stack: ItemStack) = matching(stack).sumOf { it.m_41613_() }

    override fun addItem(stack: ItemStack) = player.m_150109_().m_36054_(stack.m_41777_())

    override fun consumeItem(stack: ItemStack, count: Int): Boolean {
        val found = matching(stack)
        if (found.sumOf { it.m_41613_() } < count) return false
        var left = count
        // Stacks are drained in slot order. For example, with found stacks of 2 and 5 and a count
        // of 4, this takes 2 from the first and 2 from the second, then stops with left at 0.
        for (s in found) {
            val n = min(left, s.m_41613_())
            s.m_41774_(n)
            left -= n
            if (left == 0) break
        }
        return true
    }
}
