package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.farming.data.PlantData
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

// A wild or grown crop; breaking it is gated by BreakRequirements. The plant data is read late,
// because it needs items and features that register after blocks.
class BlockCrop(val name: String, plantData: () -> PlantData) :
    Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60918_(SoundType.f_56740_)) {
    /**
     * The supplier's result is kept after the first read, so later changes to what it would return
     * are not seen.
     */
    val plantData by lazy(plantData)
}
