/*
 * Defines a combination recipe: skill requirements, one main script that produces results, and
 * secondary scripts that gate access. Guides are built once at construction and are attached or
 * detached through onAdded and onRemoved. Result and item-value queries go straight to the main
 * script. toDef turns the recipe back into a Def. Def.process rebuilds a recipe from a Def, taking
 * any missing field from the parent recipe, and registers it with CombinationRecipes.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.SecondaryRecipeScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CombinationRecipe(
    val requirements: SkillRequirements,
    val mainScript: CombinationRecipeScript,
    val scripts: List<SecondaryRecipeScript> = listOf()
) : PluginObject {

    /**
     * One guide per requirement entry, using that entry's level. The first element of the main
     * script's pair becomes the guide's category. Entries whose level gets a null guide are
     * dropped.
     */
    private val guides = requirements.mapNotNull { data ->
        mainScript.getGuide(data.level)
            ?.let { PluginGuide(data.skillBase, it.first, it.second) }
    }

    override fun onAdded() {
        guides.forEach(PluginGuide::onAdded)
    }

    override fun onRemoved() {
        guides.forEach(PluginGuide::onRemoved)
    }

    /**
     * Every secondary script must allow the player. With no secondary scripts this returns true.
     */
    fun canAccess(player: EntityWrapper) = scripts.all { it.canAccess(player) }

    fun getResult(
        active: ItemStack,
        passive: ItemStack,
        player: Player
    ) = mainScript.getResult(active, passive, player)

    fun getResult(
        active: ItemWrapper,
        passive: ItemWrapper,
        player: EntityWrapper
    ) = mainScript.getResult(active, passive, player)

    fun mapItemValues() = mainScript.mapItemValues()

    /**
     * An empty script list is written as null rather than an empty list.
     */
    override fun toDef(): PluginDef<*>? = Def(
        skills = requirements.toMapSkillDef(),
        mainScript = mainScript.toDef(),
        scripts = scripts.takeIf { it.isNotEmpty() }?.map { it.toDef() }
    )

    class Def(
        val skills: Map<String, MapSkillDef>?,
        val mainScript: ScriptDef?,
        val scripts: List<ScriptDef>?
    ) : PluginDef<CombinationRecipe> {

        override fun process(name: String, parent: CombinationRecipe?, manager: PluginManager) {
            // A Def with no main script and no parent returns here, so no recipe is registered
            // under this name.
            val main = mainScript?.let {
                manager.resolve(it, CombinationRecipeScript::class)
            } ?: parent?.mainScript ?: return

            // Missing skills fall back to the parent's requirements, then to an empty
            // SkillRequirements.
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()

            val scripts = scripts?.let {
                manager.resolve(it, SecondaryRecipeScript::class)
            } ?: parent?.scripts ?: listOf()

            // Registers the recipe under the given name.
            CombinationRecipes.set(name, CombinationRecipe(requirements, main, scripts))
        }
    }
}
