/*
 * A leaves block whose only change is passing client animate ticks to its BlockAnimateTick, such
 * as WoodParticles.empty, which shows nothing.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

class BlockTreeLeaves(properties: Properties, private val particles: BlockAnimateTick) : Block(properties) {
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = particles.animateTick(state, world, pos, rand)
}
