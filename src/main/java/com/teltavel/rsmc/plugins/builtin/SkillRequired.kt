/*
 * A drop script that gates a drop on skill access: valid only when the target meets the
 * requirements, and on use it applies all of them to that target.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.world.item.ItemStack

class SkillRequired(
   private val skills: SkillRequirements
) : DropScript {

   override fun isValid(context: DropTableContext): Boolean = skills.canAccess(context.target)

   override fun onUse(context: DropTableContext, items: List<ItemStack>) {
      skills.applyAll(context.target)
   }

   override fun getProperties(): Map<String, Map<String, MapSkillDef>> = mapOf("skills" to skills.toMapSkillDef())

   /**
    * Builds the script from a skills map, yielding null when the map is absent or resolve returns
    * null.
    */
   class Provider(val skills: Map<String, MapSkillDef>?) : BuiltinProvider<SkillRequired> {
      override fun getScript(): SkillRequired? = skills?.resolve()?.let { SkillRequired(it) }
   }
}
