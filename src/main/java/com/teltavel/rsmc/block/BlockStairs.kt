/*
 * A stair block whose base block state is given as a supplier.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.state.BlockState

class BlockStairs(base: () -> BlockState, properties: Properties) : StairBlock(base, properties)
