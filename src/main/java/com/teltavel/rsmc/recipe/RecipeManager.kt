/*
 * A KeyValueDataManager of recipes by name; addRecipe just calls set.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

abstract class RecipeManager : KeyValueDataManager<String, RSMCRecipe>() {
    fun addRecipe(name: String, recipe: RSMCRecipe) = set(name, recipe)
}
