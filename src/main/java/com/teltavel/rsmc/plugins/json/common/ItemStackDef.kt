package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.nbt.TagParser
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

/**
 * A stack in JSON: item id, count (default 1) and tag as SNBT; an unknown id gives an empty stack.
 */
class ItemStackDef(val item: String, val count: Int? = null, val nbt: String? = null) {
    /**
     * Recomputed on every access: each read looks up the item and parses the tag again, giving a
     * fresh stack.
     */
    val itemStack: ItemStack
        get() = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(item))?.let { item ->
            ItemStack(item, count ?: 1).also { stack -> nbt?.let { stack.m_41751_(TagParser.m_129359_(it)) } }
        } ?: ItemStack.EMPTY
}
