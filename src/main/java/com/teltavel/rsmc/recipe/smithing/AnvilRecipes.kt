/*
 * Anvil recipes, with the per-item progress values of ProgressRecipeManager.
 */
package com.teltavel.rsmc.recipe.smithing

object AnvilRecipes : ProgressRecipeManager()
