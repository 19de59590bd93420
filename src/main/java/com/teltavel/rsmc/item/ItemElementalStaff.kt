/*
 * Elemental staff whose wood and rune kinds live in the stack's tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemElementalStaff(properties: Properties) : Item(properties) {
    /**
     * Stores each kit's materialName as a string, not a kit reference.
     */
    fun getItem(wood: WoodItemKit, rune: RuneItemKit) = ItemStack(this).apply {
        m_41784_().m_128359_("wood", wood.materialName)
        m_41784_().m_128359_("rune", rune.materialName)
    }
}
