/*
 * Holds a recipe's skill requirements, a main script that computes results and item values, and
 * secondary scripts that decide access. Plugin defs build recipes, fill in missing parts from a
 * parent recipe, and store them in one of three recipe managers. toDef reverses this by picking
 * the def type from the manager that holds the recipe. Guide entries derived from the requirements
 * are built once at construction and are registered or unregistered along with the recipe.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.plugin.PluginGuide
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

class RSMCRecipe(
    val requirements: SkillRequirements,
    val mainScript: RecipeScript,
    val scripts: List<SecondaryRecipeScript> = listOf()
) : PluginObject {

    // One guide entry per required skill for which the main script provides a guide
    private val guides = requirements.mapNotNull { data ->
        val (category, guide) = mainScript.getGuide(data.level) ?: return@mapNotNull null
        PluginGuide(data.skillBase, category, guide)
    }

    /**
     * Forwards to the guide instances built once at construction, so the guides that are added and
     * the guides that are removed are the same objects.
     */
    override fun onAdded() {
        guides.forEach { it.onAdded() }
    }

    override fun onRemoved() {
        guides.forEach { it.onRemoved() }
    }

    /**
     * Every secondary script must allow the player, and with no scripts the result is true. After
     * the first refusal, && skips the remaining canAccess calls.
     */
    fun canAccess(player: EntityWrapper): Boolean = scripts.fold(true) { allowed, script ->
        allowed && script.canAccess(player)
    }

    fun getResult(player: Player, container: Container) = mainScript.getResult(player, container)

    fun getResult(player: EntityWrapper, items: List<ItemWrapper>) = mainScript.getResult(player, items)

    fun mapItemValues() = mainScript.mapItemValues()

    /**
     * Serialized as the def of the manager that holds the recipe, artisan when none does.
     */
    override fun toDef(): PluginDef<RSMCRecipe> = when (this) {
        in SmeltingRecipes.values -> ::SmeltingDef
        in AnvilRecipes.values -> ::AnvilDef
        else -> ::ArtisanDef
    }(
        requirements.toMapSkillDef(),
        mainScript.toDef(),
        scripts.takeIf { it.isNotEmpty() }?.map { it.toDef() }
    )

    /**
     * Holds the processing shared by the three def classes, which differ only in the manager they
     * target.
     */
    private interface Def : PluginDef<RSMCRecipe> {
        val skills: Map<String, MapSkillDef>?
        val mainScript: ScriptDef?
        val scripts: List<ScriptDef>?
        val target: RecipeManager

        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // Each part falls back on its own, first to this def's value and then to the parent
            // recipe's. Only a missing main script stops processing, while requirements and
            // secondary scripts default to empty.
            val mainScript = mainScript?.let { manager.resolve<RecipeScript>(it) } ?: parent?.mainScript ?: return
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
            val scripts = scripts?.let { manager.resolve<SecondaryRecipeScript>(it) } ?: parent?.scripts ?: listOf()
            // Stores the recipe under the entry's name in the manager chosen by the concrete def
            // class.
            target.set(name, RSMCRecipe(requirements, mainScript, scripts))
        }
    }

    class SmeltingDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = SmeltingRecipes
    }

    class ArtisanDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = ArtisanRecipes
    }

    class AnvilDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = AnvilRecipes
    }
}
