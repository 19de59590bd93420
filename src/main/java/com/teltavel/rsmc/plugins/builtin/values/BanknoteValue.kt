package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

/**
 * A banknote is worth the stacks it stands for.
 */
class BanknoteValue : (ItemStack) -> Int {
    /**
     * The noted stack's value is multiplied by its count. For example, 64 noted items worth 2 each
     * give 128.
     */
    override fun invoke(stack: ItemStack) = ItemBanknote.getNoted(stack).let { it.value * it.m_41613_() }
}
