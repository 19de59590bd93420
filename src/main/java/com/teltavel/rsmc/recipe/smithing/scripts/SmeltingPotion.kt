/*
 * A recipe script that turns a single potion into an empty vial, with configurable progress and
 * success rate. The RecipeResult is built once per instance from the constructor values, and
 * getResult returns that same object whenever the container holds exactly one ItemPotion stack.
 * Provider keeps the settings and creates a fresh script on each getScript call. getProperties and
 * getGuide expose the settings and a fixed guide entry.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

import org.jline.terminal.Size

class SmeltingPotion(
    progress: Int?,
    successRate: Double?
) : RecipeScript {

    /**
     * Null settings fall back to defaults, so SmeltingPotion(null, null) needs 20 progress with a
     * 1.0 success rate.
     */
    private val result = RecipeResult(listOf(getStack(ItemLibrary.item_empty_vial.get())), progress ?: 20, successRate ?: 1.0)

    /**
     * These are the values after defaults are applied, not the raw constructor arguments.
     */
    override fun getProperties(): Map<String, Any?> = mapOf(
        "progress" to result.progressRequired,
        "successRate" to result.successRate
    )

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // takeIf yields null unless there is exactly one stack, so empty or multi-stack containers
        // end in a null result.
        val items = container.getItems().takeIf { it.size == 1 }
        val item = items?.first()?.m_41720_()
        return if (item is ItemPotion) result else null
    }

    /**
     * The entry always sits under the misc category and shows a four-dose potion in a 1 by 1 grid
     * at level 0.
     */
    override fun getGuide(level: Int): Pair<String, Guide> {
        return "guide.category.misc" to RecipeGuide.single(
            listOf(getStack(ItemLibrary.Potion.dose4.get())),
            Size(1, 1),
            listOf(TranslatableComponent("guide.recipe.smelter.shapeless")),
            TitledIcon(getStack(ItemLibrary.item_empty_vial.get())),
            0
        )
    }

    /**
     * Each getScript() call builds a new SmeltingPotion from the stored settings.
     */
    class Provider(val progress: Int?, val successRate: Double?): BuiltinProvider<SmeltingPotion> {
        override fun getScript(): SmeltingPotion =
            SmeltingPotion(
                progress,
                successRate
            )
    }
}
