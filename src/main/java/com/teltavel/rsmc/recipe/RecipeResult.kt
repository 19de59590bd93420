package com.teltavel.rsmc.recipe

import net.minecraft.world.item.ItemStack

/**
 * [onComplete] runs when the result is actually taken, not when it is computed.
 */
class RecipeResult(
    val output: List<ItemStack>,
    val progressRequired: Int,
    val successRate: Double = 1.0,
    val onComplete: () -> Unit = {}
)
