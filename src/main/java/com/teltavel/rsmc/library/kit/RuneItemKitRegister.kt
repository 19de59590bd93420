/*
 * Registers everything for one rune: an altar-ruins world feature, ruins, altar, wisp and rift
 * blocks, and rune, talisman and orb items, all in the magic tab and tinted the kit colour. Each
 * entry is built only when its factory runs, which is when it reads the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneRift
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter

/**
 * Ruins are rarer for higher tiers: once per tier * 32 chunks on average.
 */
class RuneItemKitRegister(name: String, kit: RuneItemKit) {
    /**
     * The placement steps run in list order: the rarity filter, then a random offset within the
     * chunk, then PlacementUtils.f_195353_, then the biome check. Tier 2 gives 64; tier 1.5 gives
     * 48, since the product is truncated. The feature is named rune_altar_ruins_<name> and uses an
     * empty configuration.
     */
    val feature: FeatureSet<NoneFeatureConfiguration, RuneAltarRuinsFeature> = FeatureSet(
        "rune_altar_ruins_$name",
        listOf(
            RarityFilter.m_191900_((kit.tierValue * 32).toInt()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_()
        ),
        { NoneFeatureConfiguration.f_67816_ },
        { RuneAltarRuinsFeature(kit) }
    )
    /**
     * The ruins use their own properties; the altar, wisp and rift below share the altar
     * properties.
     */
    val ruins = ItemLibrary.block("block_rune_altar_ruins_$name", ItemGroups.magic) {
        BlockRuneAltarRuins(RuneItemKit.RUNE_ALTAR_RUINS_PROPERTIES, kit).tint(kit.color)
    }
    val altar = ItemLibrary.block("block_rune_altar_$name", ItemGroups.magic) { BlockRuneAltar(RuneItemKit.RUNE_ALTAR_PROPERTIES, kit).tint(kit.color) }
    val wisp = ItemLibrary.block("block_rune_wisp_$name", ItemGroups.magic) { BlockRuneWisp(RuneItemKit.RUNE_ALTAR_PROPERTIES, kit).tint(kit.color) }
    val rift = ItemLibrary.block("block_rune_rift_$name", ItemGroups.magic) { BlockRuneRift(RuneItemKit.RUNE_ALTAR_PROPERTIES, kit).tint(kit.color) }
    val rune = ItemLibrary.item("item_rune_$name") { Item(getProps(ItemGroups.magic)).tint(kit.color) }
    /**
     * Only the talisman uses its own item class; the rune and the orb are plain items.
     */
    val talisman = ItemLibrary.item("item_talisman_$name") { ItemTalisman(getProps(ItemGroups.magic)).tint(kit.color) }
    val orb = ItemLibrary.item("item_orb_$name") { Item(getProps(ItemGroups.magic)).tint(kit.color) }
}
