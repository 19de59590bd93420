package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import kotlin.reflect.KClass

/**
 * Keyed by skill name; associate keeps the last entry if two skills share a name.
 */
fun SkillRequirements.toMapSkillDef(): Map<String, MapSkillDef> = associate { it.skillBase.name to MapSkillDef(it.level, it.exp) }

/** Path segment of a script base type: RecipeScript gives "recipe", DropProviderScript "dropprovider". */
fun KClass<*>.getScriptType(): String = simpleName!!.removeSuffix("Script").lowercase()

/** The def the builtin provider registered for this script's class rebuilds it from; null properties are left out. */
fun BaseScript.toDef(): ScriptDef {
    val properties = mutableMapOf<String, Any>()
    getProperties().forEach { (key, value) -> if (value != null) properties[key] = value }
    // getValue throws when no path was registered for this class.
    return ScriptDef(RSMCPlugins.scriptPaths.getValue(this::class), properties)
}
