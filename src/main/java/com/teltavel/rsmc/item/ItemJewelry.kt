/*
 * Jewelry piece whose metal and gem are stored by kit material name in the stack's tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemJewelry(properties: Properties) : Item(properties) {
    fun getItem(metal: CraftingItemKit, gem: GemItemKit) = ItemStack(this).apply {
        m_41784_().m_128359_("metal", metal.materialName)
        m_41784_().m_128359_("gem", gem.materialName)
    }
}
