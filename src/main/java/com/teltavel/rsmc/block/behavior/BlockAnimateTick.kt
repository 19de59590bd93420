/*
 * Lets saplings, leaves and logs delegate their animate ticks; WoodParticles is one
 * implementation.
 */
package com.teltavel.rsmc.block.behavior

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

// Client-side particle callback of a block
interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random)
}
