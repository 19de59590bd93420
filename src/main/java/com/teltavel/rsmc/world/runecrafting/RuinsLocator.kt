/*
 * Records, per server level and per ruins block, every position passed to addAltarRuins;
 * getRuinsCount gives the size of that list. Positions are not deduplicated, so adding the same
 * pos twice counts 2. The outer map holds its level keys weakly, so a level's entry can go once
 * nothing else refers to that level.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import java.util.WeakHashMap

// Positions of the altar ruins placed in each level, per ruins block.
object RuinsLocator {
    private val ruins = WeakHashMap<ServerLevel, MutableMap<Block, MutableList<BlockPos>>>()

    /**
     * Creates empty entries on first use, so getRuinsCount for an unseen level or block returns 0
     * and leaves an empty list in the map.
     */
    private fun of(level: ServerLevel, block: Block) = ruins.getOrPut(level) { HashMap() }.getOrPut(block) { mutableListOf() }

    fun getRuinsCount(level: ServerLevel, ruins: Block) = of(level, ruins).size

    fun addAltarRuins(level: ServerLevel, ruins: Block, pos: BlockPos) {
        of(level, ruins) += pos
    }
}
