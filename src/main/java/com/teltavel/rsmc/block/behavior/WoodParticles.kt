package com.teltavel.rsmc.block.behavior

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

// Particles of a wood kit's blocks; empty shows none.
class WoodParticles : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random) {}

    companion object {
        /**
         * One shared instance serves every kit without particles, since it holds no state.
         */
        val empty = WoodParticles()
    }
}
