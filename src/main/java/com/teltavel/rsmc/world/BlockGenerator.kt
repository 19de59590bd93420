package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import java.util.Random

// Places a plant or structure at pos.
interface BlockGenerator {
    /**
     * Features that also implement this can be run directly, without a placement context.
     */
    fun generate(world: WorldGenLevel, rand: Random, pos: BlockPos): Boolean
}
