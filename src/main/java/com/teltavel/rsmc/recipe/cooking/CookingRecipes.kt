package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

/**
 * Cooking recipes keyed by their raw item.
 */
object CookingRecipes : KeyValueDataManager<Item, CookingRecipe>() {
    fun getRecipe(item: Item) = get(item)
}
