/*
 * Builds the factory lambdas that a wood kit's registry gives its blocks and items: logs, leaves,
 * sapling, planks and the blocks derived from planks, fire, compost bin, bows and their unstrung
 * forms, plus the Ranged requirements for both bows. Log-like and plank-like blocks take the kit's
 * first colour, while leaves and sapling take the second. Plank-derived blocks read the registered
 * planks when they are built, so the planks must be registered first.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFence
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

// Factories for WoodItemKitRegistry. The kit is still being built when they are called, so its
// fields are read only inside the returned lambdas. Stats follow the kit's private ones:
// hardness tier * 3, burn time tier * 1200.

private fun hardness(kit: WoodItemKit) = (kit.tierValue * 3).toFloat()

/**
 * The stripped-block supplier may be null and is passed to the log unchanged.
 */
fun logBlock(material: Material, kit: WoodItemKit, particles: WoodParticles, strippedBlock: (() -> Block)?): () -> BlockLog =
    { BlockLog(WoodItemKit.logProps(material, hardness(kit)), particles, strippedBlock).tint(kit.colors.first) }

/**
 * Same as logBlock, but with no stripped form.
 */
fun logGenBlock(material: Material, kit: WoodItemKit, particles: WoodParticles, name: String): () -> BlockLogGen =
    { BlockLogGen(WoodItemKit.logProps(material, hardness(kit)), particles).tint(kit.colors.first) }

/**
 * Leaf properties are fixed and do not depend on the tier.
 */
fun leavesBlock(particles: WoodParticles, kit: WoodItemKit): () -> BlockTreeLeaves =
    { BlockTreeLeaves(WoodItemKit.LEAVES_PROPERTIES, particles).tint(kit.colors.second) }

/**
 * The generator lambda casts the kit's feature at call time, so that feature must be a
 * BlockGenerator or the cast throws.
 */
fun saplingBlock(kit: WoodItemKit, particles: WoodParticles): () -> BlockSapling =
    { BlockSapling(WoodItemKit.SAPLING_PROPERTIES, particles) { kit.feature.feature.get() as BlockGenerator }.tint(kit.colors.second) }

/**
 * The lambda passed to m_60953_ ignores its argument, so every state gets the same light value.
 */
fun planksBlock(particles: WoodParticles, kit: WoodItemKit, light: Int): () -> BlockPlanks =
    { BlockPlanks(WoodItemKit.conProps.m_60953_ { light }, particles).tint(kit.colors.first) }

/**
 * Cooking on the fire needs the kit's usage level; higher tiers add 5% success per tier.
 */
fun fireBlock(kit: WoodItemKit, particles: WoodParticles): () -> BlockFire = {
    BlockFire(
        Properties.m_60939_(Material.f_76300_).m_60910_(), (kit.tierValue * 1200).toInt(),
        SkillRequirements().require(Skills.COOKING, kit.usageLevel), (kit.tierValue - 1) * 0.05, particles
    ).tint(kit.colors.first)
}

/**
 * compost.get() runs when the bin is built, so the compost block must be registered by then.
 */
fun binBlock(particles: WoodParticles, compost: RegistryObject<Block>, kit: WoodItemKit): () -> BlockCompostBin =
    { BlockCompostBin(WoodItemKit.conProps, particles, compost.get()).tint(kit.colors.first) }

/**
 * Each block below calls this separately, so each one gets its own properties built from the
 * planks.
 */
private fun plankProps(registry: WoodItemKitRegistry) = Properties.m_60926_(registry.planks.get())

internal fun slabBlock(registry: WoodItemKitRegistry, kit: WoodItemKit): () -> BlockSlab = { BlockSlab(plankProps(registry)).tint(kit.colors.first) }
/**
 * The planks state is passed as a lambda and resolved only when the stairs ask for it.
 */
internal fun stairsBlock(registry: WoodItemKitRegistry, kit: WoodItemKit): () -> BlockStairs = { BlockStairs({ registry.planks.get().m_49966_() }, plankProps(registry)).tint(kit.colors.first) }
internal fun fenceBlock(registry: WoodItemKitRegistry, kit: WoodItemKit): () -> BlockFence = { BlockFence(plankProps(registry)).tint(kit.colors.first) }
internal fun doorBlock(registry: WoodItemKitRegistry, kit: WoodItemKit): () -> BlockDoor = { BlockDoor(plankProps(registry)).tint(kit.colors.first) }
internal fun altarBlock(registry: WoodItemKitRegistry, kit: WoodItemKit): () -> BlockPrayerAltar = { BlockPrayerAltar(plankProps(registry)).tint(kit.colors.first) }

/**
 * Both unstrung factories build the same plain fletching-tab item type.
 */
fun unstrungShortbow(kit: WoodItemKit): () -> Item = { Item(getProps(ItemGroups.fletching)).tint(kit.colors.first) }
fun unstrungLongbow(kit: WoodItemKit): () -> Item = { Item(getProps(ItemGroups.fletching)).tint(kit.colors.first) }

/**
 * Shortbows fire faster, longbows shoot farther; durability is the kit's maxUses.
 */
private fun bow(kit: WoodItemKit, velocity: Float, attackTime: Long) = ItemDecoratableProjectileLauncher(
    getProps(ItemGroups.rangedWeapons).m_41503_(kit.maxUses).setNoRepair(), ProjectileType.ARROW, velocity, attackTime
).tint(kit.colors.first)

/**
 * Velocity 2 and attack time 15, against 3 and 25 for the longbow.
 */
fun shortbowItem(kit: WoodItemKit): () -> ItemDecoratableProjectileLauncher = { bow(kit, 2f, 15) }
fun longbowItem(kit: WoodItemKit): () -> ItemDecoratableProjectileLauncher = { bow(kit, 3f, 25) }

/**
 * Both bows of the kit, by registry name, need its usage level in Ranged.
 */
fun rangedWeaponDetails(kit: WoodItemKit): Map<String, EquipmentDetail> =
    EquipmentDetail(SkillRequirements().require(Skills.RANGED, kit.usageLevel)).let { detail ->
        listOf(kit.shortbow, kit.longbow).associate { it.registryName.toString() to detail }
    }
