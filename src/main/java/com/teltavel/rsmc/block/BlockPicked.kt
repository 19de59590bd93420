package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.PickablePlant
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

// The picked block of a pickable plant grows back into the full block on its next random tick.
class BlockPicked(properties: Properties, private val plant: PickablePlant) : Block(properties) {
    override fun m_7455_(state: BlockState, world: ServerLevel, pos: BlockPos, rand: Random) {
        // Every random tick restores the full block; unlike BlockSapling there is no chance roll.
        world.m_46597_(pos, plant.crop.get().m_49966_())
    }
}
