package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

object Constructions : KeyValueDataManager<Item, ConstructionData>() {
    /** Registers a block like ConstructionData.Def does, under guide.construction.category.<category>. */
    fun addConstruction(block: Block, level: Int, exp: Double, category: String, nails: Int, prefab: Boolean) {
        val item = block.m_5456_()
        val name = ItemStack(item).m_41786_()
        this[item] = ConstructionData(
            SkillRequirements().require(Skills.CONSTRUCTION, level, exp), nails, prefab, 10,
            "guide.construction.category.$category",
            TitledItemGuide(level, ItemStack(item), TranslatableComponent("guide.construction.notification", name), listOf(
                TranslatableComponent("guide.construction.description", name),
                TranslatableComponent("guide.construction.nail_value", nails)
            ))
        )
    }
}
