/*
 * Construction data keyed by item. addConstruction builds a def from a block's level and category
 * data and has it process itself under the block's registry name.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

object Constructions : KeyValueDataManager<Item, ConstructionData>() {
    /**
     * The category becomes a guide translation key, and level and exp become a single Construction
     * skill requirement.
     */
    fun addConstruction(block: Block, level: Int, exp: Double, category: String, nails: Int, prefab: Boolean) =
        ConstructionData.Def(mapOf(Skills.CONSTRUCTION.name to MapSkillDef(level, exp)), "guide.construction.category.$category", nails, prefab, null)
            .process(block.registryName.toString(), null, RSMCPlugins)
}
