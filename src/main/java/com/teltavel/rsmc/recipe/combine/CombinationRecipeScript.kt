/*
 * Contract for scripts that combine an active stack with a passive one. Implementers supply the
 * ItemStack form, and the wrapper overload unwraps both stacks, giving null whenever the wrapped
 * entity is not a player.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface CombinationRecipeScript : BaseScript {
    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult?

    fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? =
        (player.entity as? Player)?.let { getResult(active.stack, passive.stack, it) }

    fun getGuide(level: Int): Pair<String, Guide>? = null

    fun mapItemValues() {}
}
