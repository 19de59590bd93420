/*
 * Abstract base for log blocks that carry the axis property of RotatedPillarBlock and draw
 * particles through a BlockAnimateTick. The axis is registered in m_7926_, defaulted to Y in init,
 * set from the placement context in m_5573_, and swapped between X and Z by quarter-turn
 * rotations.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition

@Suppress("DEPRECATION")
abstract class BlockLogBase(properties: Properties, private val particles: BlockAnimateTick):
    Block(properties) {

    /**
     * Runs after the Block constructor has built the state definition through m_7926_, so the axis
     * property already exists when the default is set to Y.
     */
    init {
        m_49959_(f_49792_.m_61090_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y))
    }

    override fun m_7100_(stateIn: BlockState, worldIn: Level, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    /**
     * Only quarter turns change the state, by swapping X and Z. For example, an X log turned 90
     * degrees either way becomes Z. Y logs, and 180-degree or no rotation, keep the state as it
     * is.
     */
    override fun m_6843_(state: BlockState, rot: Rotation): BlockState? {
        when (rot) {
            Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90 -> {
                when (state.m_61143_(RotatedPillarBlock.f_55923_)) {
                    Direction.Axis.X -> {
                        return state.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z)
                    }
                    Direction.Axis.Z -> {
                        return state.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X)
                    }
                    else -> return state
                }
            }
            else -> return state
        }
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.m_61104_(RotatedPillarBlock.f_55923_)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState? {
        // Ignores the default axis and takes the axis of the direction the context reports.
        return m_49966_().m_61124_(RotatedPillarBlock.f_55923_, context.m_43719_().m_122434_())
    }

}
