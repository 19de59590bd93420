/*
 * A block that sustains any plant on any face.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.IPlantable

class BlockCompost(properties: Properties) : Block(properties) {
    /**
     * Every argument is ignored, so the answer is always true.
     */
    override fun canSustainPlant(state: BlockState, world: BlockGetter, pos: BlockPos, facing: Direction, plantable: IPlantable): Boolean {
        return true
    }
}
