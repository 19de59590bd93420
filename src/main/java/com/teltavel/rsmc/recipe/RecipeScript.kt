/*
 * Recipe scripts implement getResult for a player and a container. The wrapper overload unwraps an
 * EntityWrapper and an ItemWrapper list into that call, and yields null when the entity is not a
 * Player. getGuide and mapItemValues are optional, defaulting to null and a no-op.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player

interface RecipeScript : BaseScript {
    fun getResult(player: Player, container: Container): RecipeResult?

    // The wrapped items fill the grid slots in order
    fun getResult(player: EntityWrapper, items: List<ItemWrapper>): RecipeResult? =
        (player.entity as? Player)?.let { getResult(it, SimpleContainer(*items.map { item -> item.stack }.toTypedArray())) }

    fun getGuide(level: Int): Pair<String, Guide>? = null

    fun mapItemValues() {}
}
