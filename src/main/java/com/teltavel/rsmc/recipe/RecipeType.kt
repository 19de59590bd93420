/*
 * Lists the three recipe kinds, each with a lowercase string key.
 */
package com.teltavel.rsmc.recipe

enum class RecipeType(val key: String) {
    ANVIL("anvil"),
    SMELTER("smelter"),
    ARTISAN("artisan")
}
