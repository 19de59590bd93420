/*
 * Supplies fresh block property builders for compost, plants and leaves, a shared compost block
 * list, and a helper that queues a tinted farming block with its item in the farming tab.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * Properties are getters, so every block gets its own builder.
 */
object ItemFactories {
    /**
     * The list starts empty, and nothing in this object adds to it.
     */
    val compostBlocks = mutableListOf<Block>()

    val compostProperties: Properties get() = Properties.m_60939_(Material.f_76314_).m_60913_(0.5f, 0.5f)
    val plantProperties: Properties get() = Properties.m_60939_(Material.f_76314_).m_60913_(0.6f, 0.6f).m_60977_()
    val leavesProperties: Properties get() = Properties.m_60939_(Material.f_76274_).m_60913_(0.3f, 0.3f).m_60955_().m_60977_()

    /**
     * The default is evaluated on each call, so omitting properties gives a fresh plant builder.
     * The block is built only when the registry runs the factory, and tint then maps it to a new
     * PlantColor made from color.colors.
     */
    fun farming(name: String, color: PlantColor, properties: Properties = plantProperties, fluidState: FluidState? = null): RegistryObject<Block> =
        ItemLibrary.block(name, ItemGroups.farming) { BlockFarming(properties, fluidState).tint(*color.colors) }
}
