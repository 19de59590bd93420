/*
 * Hunter traps are plugin objects that hold a weight, tail, trap type, skill requirements, biomes
 * and an output drop. toDef writes a trap back out as the nested Def. Def.process reads a Def,
 * fills any unset field from a parent trap and stores the result in HunterTraps under the entry
 * name. Adding or removing a trap adds or removes its guide in the hunter skill guide, under a
 * category key built from the trap type id.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.builtin.BuiltinHunterTraps
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome

class HunterTrap(
    val weight: Float,
    val tail: Float,
    val trapType: HunterTrapType,
    val requirements: SkillRequirements,
    private val itemIcon: ItemStack?,
    val biomes: List<ResourceKey<Biome>>,
    val guide: Guide?,
    val output: Drop
) : PluginObject {
    override fun onAdded() {
        // A trap without a guide leaves the skill guide untouched. The category key must match the
        // one in onRemoved so that removal finds the same entry.
        guide?.also { Skills.HUNTER.skillGuide.addGuide(it, "guide.hunter.${trapType.id}.category") }
    }

    override fun onRemoved() {
        guide?.also { Skills.HUNTER.skillGuide.removeGuide(it, "guide.hunter.${trapType.id}.category") }
    }

    override fun toDef(): PluginDef<*>? {
        // Each biome key is written back in its string form, and the output drop is converted with
        // arguments 1f and 1f.
        return Def(
            weight,
            tail,
            trapType.name,
            requirements.toMapSkillDef(),
            itemIcon?.toItemStackDef(),
            biomes.map { it.m_135782_().toString() },
            output.toDef(1f, 1f)
        )
    }

    class Def(
        val weight: Float?,
        val tail: Float?,
        val trapType: String?,
        val skills: Map<String, MapSkillDef>?,
        val itemIcon: ItemStackDef?,
        val biomes: List<String>?,
        val output: Drop.Def?
    ) : PluginDef<HunterTrap> {
        override fun process(name: String, parent: HunterTrap?, manager: PluginManager) {
            // The type string is upper-cased before valueOf, so a lowercase name matches its
            // constant, while an unknown name throws. If neither this entry nor the parent gives a
            // type, the entry is skipped.
            val trapType = trapType?.let { HunterTrapType.valueOf(it.toUpperCase()) } ?: parent?.trapType ?: return
            val weight = weight ?: parent?.weight ?: 1f
            val tail = tail ?: parent?.tail ?: 1f
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
            // Each listed biome name becomes a registry key. If no list is set, the parent's list
            // is used, and with no parent the trap has no biomes.
            val biomes = biomes?.mapNotNull { ResourceKey.m_135785_(Registry.f_122885_, ResourceLocation(it)) }
                ?: parent?.biomes
                ?: listOf()
            val output = output?.getDropTableDrop(manager) ?: parent?.output ?: EMPTY_DROP
            val icon = itemIcon?.itemStack ?: parent?.itemIcon
            // A new guide is built only when an icon is available, either this entry's or the
            // parent's. Without an icon, the parent's guide is kept if there is one.
            val guide = icon?.let {
                BuiltinHunterTraps.makeGuide(trapType, biomes, name, requirements, it)
            } ?: parent?.guide

            HunterTraps[name] = HunterTrap(weight, tail, trapType, requirements, icon, biomes, guide, output)
        }
    }
}
