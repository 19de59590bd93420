/*
 * A drop script that is the opposite gate of SkillRequired: it is valid only while the target
 * cannot access the given requirements, and it exports them under the key "skills".
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

class SkillRemove(private val skills: SkillRequirements) : DropScript {

   override fun isValid(context: DropTableContext): Boolean = !skills.canAccess(context.target)

   override fun getProperties(): Map<String, Map<String, MapSkillDef>> = mapOf("skills" to skills.toMapSkillDef())

   class Provider(val skills: Map<String, MapSkillDef>?) : BuiltinProvider<SkillRemove> {
      // Yields null when no skills map was given or it does not resolve.
      override fun getScript(): SkillRemove? = skills?.resolve()?.let { SkillRemove(it) }
   }
}
