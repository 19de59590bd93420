/*
 * A utility block built on the compost bin ticker and the TileEntityCompostBin constructor, which
 * forwards its m_7100_ calls to an injected BlockAnimateTick. It keeps compostBlock public for
 * other code to read.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import java.util.Random

class BlockCompostBin(
    properties: Properties,
    private val particles: BlockAnimateTick,
    val compostBlock: Block
): BlockUtility<TileEntityCompostBin>(
    properties,
    Tickers.compostBin,
    ::TileEntityCompostBin
) {

    /**
     * The block adds nothing of its own here; all effects come from the supplied particles object.
     */
    override fun m_7100_(state: BlockState, ld: Level, pos: BlockPos, rand: Random) {
        particles.animateTick(state, ld, pos, rand)
    }
}
