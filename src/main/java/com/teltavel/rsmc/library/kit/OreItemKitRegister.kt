/*
 * Registers one ore block and one ore item per name in the smithing tab, both tinted the given
 * colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

/**
 * The ore block's hardness is tier * 3, the tier read back from the kit's experience (tier * 17.5).
 */
class OreItemKitRegister(name: String, kit: OreItemKit, color: Int) {
    /**
     * Experience 35 reads back as tier 2, which gives hardness 6.
     */
    val block = ItemLibrary.block("block_ore_$name", ItemGroups.smithing) { oreBlock(kit.experience / 17.5, color) }
    val item = ItemLibrary.item("item_ore_$name") { Item(getProps(ItemGroups.smithing)).tint(color) }

    companion object {
        /**
         * Each call builds a new block; the second strength argument is fixed at 10.
         */
        fun oreBlock(tierValue: Double, color: Int) = Block(
            BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_((tierValue * 3).toFloat(), 10f).m_60999_()
        ).tint(color)
    }
}
