package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import kotlin.reflect.KProperty0

/**
 * Null for an id the registry does not hold (a defaulted registry would give its default).
 */
fun <T> IForgeRegistry<T>.getOrNull(key: ResourceLocation): T? = if (containsKey(key)) getValue(key) else null

/**
 * Null for an unregistered id. A malformed string throws while building the ResourceLocation.
 */
fun String.getItem(): Item? = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(this))

/**
 * Null when a skill name is unknown.
 */
fun Map<String, MapSkillDef>.resolve(): SkillRequirements? = entries.fold(SkillRequirements()) { requirements, (name, def) ->
    val skill = Skills[name] ?: return null
    // A missing level counts as 0 and missing experience as 0.0. One unknown skill name drops the
    // whole map, and an empty map gives empty requirements.
    requirements.require(SkillData(skill, def.level ?: 0, def.experience ?: 0.0))
}

/**
 * Properties by name, in the form the matching Provider reads back from JSON.
 */
fun propMap(vararg properties: KProperty0<*>): Map<String, Any?> = properties.associate { it.name to toProperty(it.get()) }

/**
 * Lists are converted element by element. Maps and other values pass through unchanged.
 */
private fun toProperty(value: Any?): Any? = when (value) {
    is Item -> value.registryName.toString()
    is ItemStack -> value.toItemStackDef()
    is Collection<*> -> value.map(::toProperty)
    else -> value
}
