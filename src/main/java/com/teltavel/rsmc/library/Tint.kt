package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.PlantColor
import net.minecraft.world.level.ItemLike

/**
 * Tint colours per block or item, read by the client colour handlers.
 */
val tints = mutableMapOf<ItemLike, PlantColor>()

/**
 * Returns the receiver, so it can end a block supplier; tinting the same object again replaces its
 * colours.
 */
fun <T : ItemLike> T.tint(vararg colors: Int): T = also { tints[it] = PlantColor(*colors) }
