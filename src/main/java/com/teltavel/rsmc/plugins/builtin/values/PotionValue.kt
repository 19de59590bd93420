package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

/**
 * The value in a potion's tag is that of four doses, and the tag is copied when doses are moved,
 * so [index] + 1 doses are worth their share of it.
 */
class PotionValue(private val index: Int) : (ItemStack) -> Int {
    /**
     * Multiplying before dividing keeps precision: a value of 100 at index 1 gives 200 / 4 = 50. A
     * missing tag gives 0.
     */
    override fun invoke(stack: ItemStack) = (stack.m_41783_()?.m_128451_("value") ?: 0) * (index + 1) / 4
}
