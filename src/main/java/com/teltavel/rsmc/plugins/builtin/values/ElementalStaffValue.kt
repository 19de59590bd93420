package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

/**
 * An elemental staff is worth its wooden staff plus the rune orb combined with it.
 */
class ElementalStaffValue : (ItemStack) -> Int {
    /**
     * Every wood and rune pair is tried in turn. For example, a staff worth 30 plus an orb worth
     * 40 gives 70.
     */
    override fun invoke(stack: ItemStack): Int {
        ItemLibrary.Wood.forEach { wood ->
            ItemLibrary.Rune.forEach { rune ->
                if (ItemStack.m_150942_(ItemLibrary.item_elemental_staff.get().getItem(wood, rune), stack))
                    return ItemLibrary.item_staff.get().getItem(wood).value + getStack(rune.orb).value
            }
        }
        // When no pair matches, the stack is worth 0.
        return 0
    }
}
