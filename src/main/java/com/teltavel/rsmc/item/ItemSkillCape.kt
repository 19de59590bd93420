/*
 * Defines a cape item whose look is a stack of four texture layers: an indexed-colour base, the
 * per-skill icon, and decoration-coloured trim and crest. Its combat stats come from
 * EquipmentDetails, keyed by registry name, with a separate ".trimmed" entry when the stack's
 * decor tag marks trim or crest. Book enchanting is always refused.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetailProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack

class ItemSkillCape(
    properties: Properties,
    skillIcon: ResourceLocation
) : Item(properties), CapeProvider, EquipmentDetailProvider, DecoratableItem {

    companion object {
        private val SKILL_CAPE_BASE = IndexedColorLayer(
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_base.png"), 0
        )
        private val SKILL_CAPE_TRIM = DecorationColorLayer(
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_trim.png"), 1
        )
        private val SKILL_CAPE_CREST = DecorationColorLayer(
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_crest.png"), 2
        )
    }

    /**
     * The skill icon is the second entry, so the numbers given to the shared layers (0, 1, 2) do
     * not match their list positions (0, 2, 3).
     */
    override val layers: List<TextureLayer> = listOf(
        SKILL_CAPE_BASE,
        BasicTextureLayer(skillIcon),
        SKILL_CAPE_TRIM,
        SKILL_CAPE_CREST
    )

    override fun getEquipmentDetails(stack: ItemStack): EquipmentDetail? {
        // registryName is asserted non-null, so calling this on an unregistered item throws.
        val name = registryName!!.toString()

        val decor = stack.decor
        // Example: with a decor tag where "crest" passes m_128441_, the key becomes name +
        // ".trimmed". With no decor tag, or with neither key passing, the suffix is "" and the
        // plain name is used.
        val modifier = decor?.let { tag ->
            tag.m_128441_("trim") || tag.m_128441_("crest")
        }?.let { if (it) ".trimmed" else "" } ?: ""

        // No fallback to the untrimmed key is tried when the trimmed key has no entry.
        return EquipmentDetails[name + modifier]
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean = false
}
