/*
 * Adds axe stripping to a log. Use with an axe swaps the block for the stripped block; any other
 * item, or a log with no stripped supplier, falls back to the base use.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.AxeItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

// Right-clicking with an axe strips the log into the stripped block, keeping its axis.
class BlockLog(properties: Properties, particles: BlockAnimateTick, private val stripped: (() -> Block)?) : BlockLogBase(properties, particles) {
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val held = player.m_21120_(hand)
        // The supplier is invoked on each use, so the stripped block only has to exist by the time
        // the log is used.
        val target = stripped?.invoke()
        if (target == null || held.m_41720_() !is AxeItem) return super.m_6227_(state, world, pos, player, hand, hit)
        // The client only reports success. The server replaces the block and wears the axe by one.
        if (!world.f_46443_) {
            // Copying the axis keeps a sideways log sideways once stripped.
            world.m_46597_(pos, target.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)))
            held.m_41622_(1, player) { }
        }
        return InteractionResult.SUCCESS
    }
}
