/*
 * The single RecipeManager instance that holds artisan recipes by name.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RecipeManager

object ArtisanRecipes : RecipeManager()
