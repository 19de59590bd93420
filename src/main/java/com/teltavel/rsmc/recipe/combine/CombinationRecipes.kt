/*
 * Holds combination recipes keyed by string in the shared key-value data manager.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object CombinationRecipes : KeyValueDataManager<String, CombinationRecipe>()
