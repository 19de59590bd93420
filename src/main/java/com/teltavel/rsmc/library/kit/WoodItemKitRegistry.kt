/*
 * Creates and registers every block and item for one wood kit, naming each entry from the kit name
 * and placing most blocks in the fletching group. Fields are initialised from top to bottom, but
 * block suppliers run later, which lets a log refer to its stripped form declared below it.
 * WoodItemKit holds one instance and exposes these entries through typed getters.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockFenceGate
import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

internal class WoodItemKitRegistry(
    name: String,
    private val kit: WoodItemKit,
    private val material: Material,
    private val particles: WoodParticles,
    light: Int,
    compost: RegistryObject<Block>
) {

    /**
     * strippedBlock is passed on as a supplier, so the stripped block is only looked up when it is
     * called. The stripped variants themselves pass no supplier and get null.
     */
    private fun log(name: String, strippedBlock: (() -> Block)? = null) =
        ItemLibrary.block(name, ItemGroups.fletching, logBlock(material, kit, particles, strippedBlock))

    val log_gen = ItemLibrary.block("block_log_$name" + "_gen", ItemGroups.fletching, logGenBlock(material, kit, particles, name))

    /**
     * strippedLog is declared below. This works only because the lambda runs after that property
     * has been initialised, and the same applies to wood and strippedWood.
     */
    val log = log("block_log_$name") { strippedLog.get() }

    val strippedLog = log("stripped_${name}_log")

    val wood = log("${name}_wood") { strippedWood.get() }

    val strippedWood = log("stripped_${name}_wood")

    val leaves =
        ItemLibrary.block("block_leaves_$name", ItemGroups.fletching, leavesBlock(particles, kit))

    val sapling =
        ItemLibrary.block("block_sapling_$name", ItemGroups.fletching, saplingBlock(kit, particles))

    val planks =
        ItemLibrary.block("block_planks_$name", ItemGroups.fletching, planksBlock(particles, kit, light))

    /**
     * Registered without an item group, unlike the other blocks here.
     */
    val fire = ItemLibrary.block("block_fire_$name") { fireBlock(kit, particles).invoke() }

    val bin =
        ItemLibrary.block("block_bin_$name", ItemGroups.farming, binBlock(particles, compost, kit))

    val farming = ItemFactories.farming("block_farming_tree_$name",
        PlantColor(kit.colors.first, kit.colors.second)
    )

    /**
     * slab, stairs, fence, door and altar receive this registry together with the kit while the
     * registry is still being constructed.
     */
    val slab = ItemLibrary.block("block_slab_$name", ItemGroups.fletching, slabBlock(this, kit))

    val stairs = ItemLibrary.block("block_stairs_$name", ItemGroups.fletching, stairsBlock(this, kit))

    val fence = ItemLibrary.block("block_fence_$name", ItemGroups.fletching, fenceBlock(this, kit))

    /**
     * Built from planks.get(), so the planks entry must be resolvable by the time this supplier
     * runs. The gate is then tinted with the kit's first color.
     */
    val fence_gate = ItemLibrary.block("block_fence_gate_$name", ItemGroups.fletching) {
        BlockFenceGate(BlockBehaviour.Properties.m_60926_(planks.get())).tint(kit.colors.first)
    }

    val door = ItemLibrary.block("block_door_$name", ItemGroups.fletching, doorBlock(this, kit))

    val altar = ItemLibrary.block("block_prayer_altar_$name", ItemGroups.fletching, altarBlock(this, kit))

    /**
     * The seed and farming entries read kit.colors immediately. This works because colors is a
     * constructor property of the kit and is set before the registry is created.
     */
    val seed = ItemLibrary.seed("item_tree_seed_$name", kit.colors.first)

    val unstrung_shortbow = ItemLibrary.item("item_unstrung_shortbow_$name", unstrungShortbow(kit))

    val unstrung_longbow = ItemLibrary.item("item_unstrung_longbow_$name", unstrungLongbow(kit))

    val shortbow = ItemLibrary.item("item_shortbow_$name", shortbowItem(kit))

    val longbow = ItemLibrary.item("item_longbow_$name", longbowItem(kit))
}
