/*
 * Forwards each tick to its compost bin's own tick.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.world.level.block.entity.BlockEntityTicker

object Tickers {
    val compostBin = BlockEntityTicker<TileEntityCompostBin> { _, _, _, bin -> bin.tick() }
}
