/*
 * Provides a generic block with a tile entity. The factory builds each tile, and the ticker is
 * returned only on the server; it is cast unchecked to the requested type, so it must belong to
 * E's tile type. Use forwards to a compost bin tile at the position; with any other tile or none,
 * it falls back to the base use. Any non-null result from the bin, even PASS, is returned without
 * trying the base use.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

// A block with a tile entity built by factory and ticked by ticker on the server.
open class BlockUtility<E : BlockEntity>(
    properties: Properties,
    private val ticker: BlockEntityTicker<E>?,
    private val factory: (BlockPos, BlockState) -> E,
) : Block(properties), EntityBlock {
    /**
     * The game calls this for each new tile and passes the block's position and state to the
     * factory.
     */
    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = factory(pos, state)

    /**
     * On the client no ticker is returned, so tiles of this block tick only on the server.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity?> m_142354_(world: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? =
        if (world.f_46443_) null else ticker as BlockEntityTicker<T>?

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult =
        (world.m_7702_(pos) as? TileEntityCompostBin)?.use(world, player, hand) ?: super.m_6227_(state, world, pos, player, hand, hit)
}

// The compost under a farming patch turns back into dirt.
fun Level.removeCompost(pos: BlockPos) {
    // This is the block directly below the patch.
    val below = pos.m_7495_()
    // Only a compost block is turned back into dirt; any other block stays as it is.
    if (m_8055_(below).m_60734_() is BlockCompost) m_46597_(below, Blocks.f_50493_.m_49966_())
}
