/*
 * Plain staff whose wood kind is kept by material name in the stack's tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemStaff(properties: Properties) : Item(properties) {
    fun getItem(wood: WoodItemKit) = ItemStack(this).apply { m_41784_().m_128359_("wood", wood.materialName) }
}
