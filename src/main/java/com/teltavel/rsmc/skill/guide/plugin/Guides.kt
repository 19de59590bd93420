/*
 * Turns skill requirements into guide entries. Each entry of a requirement set becomes a
 * PluginGuide filed at that entry's level, and adding it runs onAdded, which puts the guide into
 * the skill's own guide.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object Guides : DataManager<PluginGuide>() {
    /**
     * Only runs onAdded on the given guide.
     */
    fun addItem(guide: PluginGuide) = guide.onAdded()

    /** One guide per requirement entry, with the keys guide.<key>.category/notification/description. */
    fun addGuidesFromRequirements(stack: ItemStack, requirements: SkillRequirements, key: String) =
        addGuides(stack, requirements, key, "guide.$key.category")

    /** Guides for the equip requirements of the item's equipment details. */
    fun addEquipmentGuidesForItem(item: Item, type: String, category: String) {
        val stack = ItemStack(item)
        // No equipment details, or no equip requirements, means no guides.
        stack.getEquipmentDetails()?.getEquipRequirements(stack)?.let { addGuides(stack, it, type, category) }
    }

    private fun addGuides(stack: ItemStack, requirements: SkillRequirements, key: String, category: String) {
        // The name is read once and shared by every entry's notification and description.
        val name = stack.m_41786_()
        requirements.forEach {
            addItem(PluginGuide(it.skillBase, category, TitledItemGuide(it.level, stack,
                TranslatableComponent("guide.$key.notification", name),
                listOf(TranslatableComponent("guide.$key.description", name)))))
        }
    }
}
