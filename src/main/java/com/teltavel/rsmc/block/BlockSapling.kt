/*
 * A sapling that grows on random ticks and hands its client particles to the given behaviour.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

// Grows into the kit's tree on a random tick, one time in seven.
class BlockSapling(properties: Properties, private val particles: BlockAnimateTick, private val tree: () -> BlockGenerator) : Block(properties) {
    override fun m_7455_(state: BlockState, world: ServerLevel, pos: BlockPos, rand: Random) {
        // The tree supplier is called only when a growth roll succeeds. The generator builds the
        // tree at the sapling's own position using the same random.
        if (rand.nextInt(7) == 0) tree().generate(world, rand, pos)
    }

    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = particles.animateTick(state, world, pos, rand)
}
