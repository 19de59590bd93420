/*
 * Accepts the shortbow or longbow of any ItemLibrary.Wood and the arrow of any ItemLibrary.Metal,
 * not only the stocked tiers.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinShopsFletcherScript : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = stack.m_41720_().let { item ->
        ItemLibrary.Wood.any { item == it.shortbow || item == it.longbow } || ItemLibrary.Metal.any { item == it.arrow }
    }
}
