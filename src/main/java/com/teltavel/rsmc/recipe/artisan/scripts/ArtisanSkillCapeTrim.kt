/*
 * Defines a recipe that turns one untrimmed cape stack into a trimmed one for players with at
 * least two skills at level 100 or above. The result is built once from the trimmed stack and
 * returned unchanged on every match. The Provider builds the script straight from the two stack
 * definitions.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ArtisanSkillCapeTrim(
    private val untrimmed: ItemStack,
    trimmed: ItemStack,
    progress: Int?
): RecipeScript {
    /**
     * Built once and shared by every match; progress defaults to 200 when none is given.
     */
    private val result = RecipeResult(listOf(trimmed), progress ?: 200)

    override fun getResult(player: Player, container: Container): RecipeResult? {
        val skillsAt100 = player.getRsmc().skills.count { it.currentLevel >= 100 }
        // Fewer than two skills at current level 100 or above means no result.
        if(skillsAt100 < 2) return null

        val items = container.getItems()

        // Exactly one input stack is allowed.
        if(items.size != 1) return null

        val item = items.first()
        // The single input must match the untrimmed stack under ItemStack.m_150942_.
        if(!ItemStack.m_150942_(item, untrimmed)) return null

        return result
    }

    class Provider(
        val untrimmed: ItemStackDef,
        val trimmed: ItemStackDef,
        val progress: Int?
    ): BuiltinProvider<ArtisanSkillCapeTrim> {
        /**
         * Unlike the scrap provider, this one never returns null.
         */
        override fun getScript(): ArtisanSkillCapeTrim {
            return ArtisanSkillCapeTrim(untrimmed.itemStack, trimmed.itemStack, progress)
        }
    }
}
