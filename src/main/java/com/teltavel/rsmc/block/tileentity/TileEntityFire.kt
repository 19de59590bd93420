/*
 * Counts a fire's remaining ticks on both sides, but only the server acts, removing the block once
 * the count reaches zero or below. Because the count starts at 0, a fire that never had
 * startBurning called is removed on its first server tick.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

// Burns for the given ticks; the server puts the fire out when they run out.
class TileEntityFire(pos: BlockPos, state: BlockState) : BlockEntity(EntityLibrary.tileFire.get(), pos, state) {
    private var remaining = 0

    fun startBurning(burnTime: Int) {
        // A later call replaces the remaining count rather than adding to it.
        remaining = burnTime
    }

    companion object {
        val ClientTicker = BlockEntityTicker<TileEntityFire> { _, _, _, fire -> fire.remaining-- }
        val ServerTicker = BlockEntityTicker<TileEntityFire> { world, pos, _, fire ->
            if (--fire.remaining <= 0) world.m_7471_(pos, false)
        }
    }
}
