/*
 * Smelting recipes, in an instance whose progress map is separate from the anvil's.
 */
package com.teltavel.rsmc.recipe.smithing

object SmeltingRecipes : ProgressRecipeManager()
