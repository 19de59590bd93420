package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import java.util.Random

// An altar dimension: flat layers, the altar structure at structureOffset from the altar origin
// center, portals at the given points, plus what the subclass generates.
abstract class AltarGeneratorWithAdditional(name: String, val structureOffset: BlockPos, val portals: List<BlockPos>) :
    RunecraftingDimensionData(name) {
    /**
     * The same fixed position for every altar; structureOffset and the portals are measured from
     * it.
     */
    val center: BlockPos = BlockPos.f_121853_

    abstract fun generateAdditional(world: ServerLevel)

    abstract fun addLayers(layers: MutableList<FlatLayerInfo>)

    /**
     * The cast throws ClassCastException for a feature that is not also a BlockGenerator, such as
     * a LandmarkFeature.
     */
    protected fun Feature<*>.generate(world: ServerLevel, rand: Random, pos: BlockPos) = (this as BlockGenerator).generate(world, rand, pos)
}
