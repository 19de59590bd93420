/*
 * Builds a compost block from the shared compost properties and records each new block in
 * ItemFactories.compostBlocks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockCompost

import net.minecraft.world.level.block.Block

internal object CompostBlockSupplier : () -> Block {
    override fun invoke(): Block = BlockCompost(ItemFactories.compostProperties).also {
        ItemFactories.compostBlocks.add(it)
    }
}
