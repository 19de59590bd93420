/*
 * A plain block that hands particle animation to the given BlockAnimateTick and drops exactly one
 * stack of itself, ignoring the loot context.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.stack

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext

class BlockPlanks(properties: Properties, private val particles: BlockAnimateTick)
    : Block(properties) {

    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) {
        particles.animateTick(state, world, pos, rand)
    }

    /**
     * Builds the drop from this block through the stack extension, so every state yields the same
     * single stack.
     */
    override fun m_7381_(state: BlockState, context: LootContext.Builder) = listOf(this.stack)
}
