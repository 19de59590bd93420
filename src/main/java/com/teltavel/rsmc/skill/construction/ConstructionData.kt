/*
 * Holds the construction settings for one item (skill requirements, nail power, prefab flag, craft
 * time and guide category) and adds its guide entry to the Construction skill guide when added,
 * removing it when removed. Def is the stored form. Its process method resolves the item from the
 * entry name, fills each missing field from the parent and then from a default, and builds a
 * TitledItemGuide from the item stack. It then stores a new ConstructionData in Constructions
 * under that item. toDef goes the other way but leaves out the guide, since process rebuilds it.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries
import kotlin.math.ceil

class ConstructionData(
    val requirements: SkillRequirements,
    val nailPower: Int,
    val prefab: Boolean,
    val craftTime: Int,
    val category: String, val guide: Guide
) : PluginObject {

    override fun onAdded() {
        Skills.CONSTRUCTION.skillGuide.addGuide(guide, category)
    }

    override fun onRemoved() {
        Skills.CONSTRUCTION.skillGuide.removeGuide(guide, category)
    }

    /**
     * Returns 0 when nailPower is 0, whatever the item. Returns null when the item is not an
     * ItemNail. Otherwise returns the nail count rounded up: nailPower 10 with nails of power 3
     * gives ceil(3.33) = 4.
     */
    fun getNailCount(item: Item): Int? {
        if (nailPower == 0) return 0

        return if (item is ItemNail) ceil(nailPower.toDouble() / item.power).toInt() else null

    }

    /**
     * Writes every field as non-null, so processing the result again with no parent restores the
     * same values.
     */
    override fun toDef(): PluginDef<*>? {
        return ConstructionData.Def(
            requirements.toMapSkillDef(),
            category,
            nailPower,
            prefab,
            craftTime
        )

    }

    class Def(
        val skills: Map<String, MapSkillDef>?,
        val category: String?,
        val nailPower: Int?,
        val prefab: Boolean?,
        val craftTime: Int?
    ) : PluginDef<ConstructionData> {
        override fun process(name: String, parent: ConstructionData?, manager: PluginManager) {
            // If the registry lookup for the name yields null, the entry is skipped and nothing is
            // stored.
            val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
            val requirements: SkillRequirements =
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
            // Each field takes the Def value, then the parent's, then a default. With only
            // nailPower set and no parent, this gives the misc category, prefab false and craft
            // time 10.
            val category = category ?: parent?.category ?: "guide.construction.category.misc"
            val nailPower = nailPower ?: parent?.nailPower ?: 0
            val prefab = prefab ?: parent?.prefab ?: false
            val craftTime = craftTime ?: parent?.craftTime ?: 10

            val stack = getStack(item)
            // The guide level is the Construction requirement level, or 0 when the requirements
            // have no Construction entry.
            val level = requirements.getRequirement(Skills.CONSTRUCTION)?.level ?: 0
            val title = TranslatableComponent("guide.construction.notification", stack.hoverName)
            val description = listOf(
                TranslatableComponent("guide.construction.description", stack.hoverName),
                TranslatableComponent("guide.construction.nail_value", nailPower)
            )
            val guide = TitledItemGuide(
                level,
                stack,
                title,
                description
            )
            // Replaces any earlier entry for the same item.
            Constructions[item] = ConstructionData(
                requirements,
                nailPower,
                prefab,
                craftTime,
                category,
                guide
            )
        }


    }
}
