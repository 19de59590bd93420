/*
 * Defines the air altar generator. The superclass receives the name "air", an offset and one extra
 * position. This object supplies the flat layer stack and, in generateAdditional, scatters wood
 * features over a ring around center.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.asKotlinRandom

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

object AirAltarGenerator : AltarGeneratorWithAdditional(
    "air",
    BlockPos(-10, -7, -10),
    listOf(BlockPos(-3, 0, 7))
) {
    private const val MINIMUM_OFFSET: Int = 14
    private const val MAXIMUM_OFFSET: Int = 128

    private const val GROUND_OFFSET: Int = -8
    override fun generateAdditional(world: ServerLevel) {
        val rand = world.f_46441_.asKotlinRandom()
        // Each of the 4 * 180 = 720 attempts picks oak one time in ten and common otherwise. Each
        // attempt aims at a ring point around the spot 7 below center.
        for (i in 0 until (4 * 180)) {
            (if (rand.nextInt(10) == 0) ItemLibrary.Wood.oak else ItemLibrary.Wood.common).feature.feature.get()
                .generate(world, world.f_46441_, randomOffset(center.m_142082_(0, -7, 0), rand))
        }
    }

    /**
     * The layer counts add up to 57 (1 + 52 + 3 + 1).
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        //from bottom to top
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(52, Blocks.f_50069_))
        layers.add(FlatLayerInfo(3, Blocks.f_50493_))
        layers.add(FlatLayerInfo(1, Blocks.f_50440_))
    }

    // Random horizontal point on a ring between MINIMUM_OFFSET and MAXIMUM_OFFSET around origin
    private fun randomOffset(origin: BlockPos, rand: kotlin.random.Random): BlockPos {
        val theta: Double = rand.nextDouble() * 2 * PI
        val r: Int = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        // Results are truncated toward zero. For example, r = 20 at theta = PI/4 gives about 14.14
        // on both axes, so the offset is (14, 0, 14). nextInt excludes 128, so r stays between 14
        // and 127.
        val x: Double = r * cos(theta)
        val z: Double = r * sin(theta)
        return origin.m_142082_(x.toInt(), 0, z.toInt())
    }
}
