package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * A tablet is worth the clay it is made of.
 */
class SpellTabletValue : (ItemStack) -> Int {
    /**
     * The clay value is read on every call, so a tablet follows the table's 4.
     */
    override fun invoke(stack: ItemStack) = getStack(Items.f_42461_).value
}
