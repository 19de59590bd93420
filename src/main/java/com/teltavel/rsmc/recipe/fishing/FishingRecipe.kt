/*
 * Defines a fishing catch that plugin data loads by name and that can reappear as a definition.
 * Def.process resolves the tool, source block and biome group from registry names, falling back
 * field by field to a parent recipe. It fills the optional fields with defaults, then stores the
 * finished recipe in FishingRecipes. The recipe's guide entry is added to the fishing skill guide
 * in onAdded and taken out again in onRemoved. toDef turns the live objects back into strings and
 * nested definitions.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.FishingGuide
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

class FishingRecipe(
    val weight: Float,
    val tail: Float,
    val tool: Item,
    val source: Block,
    val biomeGroup: FishingBiomeGroup,
    val icon: ItemStack,
    val skills: SkillRequirements,
    val output: Drop
) : PluginObject {
    /**
     * Recomputed from tool, source and biome group on every read rather than stored, so it always
     * reflects the current values of those three fields.
     */
    val tableName get() = FishingRecipes.getTableName(tool, source, biomeGroup)

    // Only recipes with a visible icon get an entry in the fishing guide.
    private val guide = if (!icon.isEmpty) FishingGuide(
        tool,
        icon,
        skills.getRequirement(Skills.FISHING)?.level ?: 0,
        arrayOf<Component>(biomeGroup.description, TranslatableComponent(source.descriptionId))
    ) else null

    /**
     * Uses the same guide instance and category key as onRemoved, so the pair adds and removes one
     * matching entry.
     */
    override fun onAdded() {
        guide?.let { Skills.FISHING.skillGuide.addGuide(it, "guide.fishing.catches.category") }
    }

    override fun onRemoved() {
        guide?.let { Skills.FISHING.skillGuide.removeGuide(it, "guide.fishing.catches.category") }
    }

    /**
     * Requires the tool and source to have registry names, since both are forced non-null here.
     */
    override fun toDef() = Def(
        weight,
        tail,
        tool.registryName!!.toString(),
        source.registryName!!.toString(),
        biomeGroup.name,
        icon.toItemStackDef(),
        skills.toMapSkillDef(),
        output.toDef(null, null)
    )

    class Def(
        val weight: Float?,
        val tail: Float?,
        val tool: String?,
        val source: String?,
        val biomeGroup: String?,
        val icon: ItemStackDef?,
        val skills: Map<String, MapSkillDef>?,
        val output: Drop.Def?
    ) : PluginDef<FishingRecipe> {
        override fun process(name: String, parent: FishingRecipe?, manager: PluginManager) {
            // Each required field takes the def's own value, else the parent's; if neither exists,
            // process returns and registers nothing. A name the registry cannot resolve also falls
            // back, so "tool" naming an unknown item with a parent present yields the parent's
            // tool.
            val tool = tool?.let { ForgeRegistries.ITEMS.getOrNull(ResourceLocation(it)) } ?: parent?.tool ?: return
            val source = source?.let { ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(it)) } ?: parent?.source ?: return
            val biomeGroup = biomeGroup?.let { FishingBiomeGroup.get(it) } ?: parent?.biomeGroup ?: return

            // Optional fields default to weight 1, tail 1, an empty icon (so no guide entry), no
            // skill requirements and an empty drop.
            val weight = weight ?: parent?.weight ?: 1F
            val tail = tail ?: parent?.tail ?: 1F
            val icon = icon?.itemStack ?: parent?.icon ?: ItemStack.EMPTY
            val skills = skills?.resolve() ?: parent?.skills ?: SkillRequirements()
            val output = output?.getDropTableDrop(manager) ?: parent?.output ?: EMPTY_DROP
            FishingRecipes[name] = FishingRecipe(weight, tail, tool, source, biomeGroup, icon, skills, output)
        }
    }
}
