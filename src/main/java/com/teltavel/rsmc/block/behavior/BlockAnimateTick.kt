package com.teltavel.rsmc.block.behavior

import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

// Client-side particle callback of a block
fun interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random)
}

// One particle over the block, on average once every chance ticks; empty shows none.
open class WoodParticles(private val particle: (() -> ParticleOptions)? = null, private val chance: Int = 10) : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random) {
        val p = particle ?: return
        if (rand.nextInt(chance) == 0)
            world.m_7106_(p(), pos.m_123341_() + rand.nextDouble(), pos.m_123342_() + 1.0, pos.m_123343_() + rand.nextDouble(), 0.0, 0.0, 0.0)
    }

    companion object {
        val empty = WoodParticles()
    }
}
