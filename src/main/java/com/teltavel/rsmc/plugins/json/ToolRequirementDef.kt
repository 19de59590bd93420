/*
 * Records tool skill requirements under the Forge item registered as the entry's name, using the
 * entry's own skills or, failing that, its parent's.
 */
package com.teltavel.rsmc.plugins.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ToolRequirementDef(val skills: Map<String, MapSkillDef>?) : PluginDef<SkillRequirements> {
    override fun process(name: String, parent: SkillRequirements?, manager: PluginManager) {
        val tool = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
        // If the item lookup gives null, or neither the skills nor the parent are present, the
        // method returns and nothing is stored.
        ToolRequirements[tool] = skills?.resolve() ?: parent ?: return
    }
}
