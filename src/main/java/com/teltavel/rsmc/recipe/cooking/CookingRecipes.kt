package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

/**
 * Cooking recipes keyed by their raw item.
 */
object CookingRecipes : KeyValueDataManager<Item, CookingRecipe>() {
    /**
     * Null when the item has no recipe. Only the cooked item takes the raw item's value; burnt
     * items are not mapped.
     */
    fun getRecipe(item: Item) = get(item)

    /**
     * Each cooked item takes the value of its raw item.
     */
    fun mapItemValues() = keys.forEach { ItemValues.doRecipeMapping(listOf(it.stack), listOf(get(it)!!.cooked.stack)) }
}
