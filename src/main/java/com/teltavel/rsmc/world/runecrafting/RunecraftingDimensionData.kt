package com.teltavel.rsmc.world.runecrafting

// The runecrafting dimension of one rune altar
open class RunecraftingDimensionData(val name: String)
