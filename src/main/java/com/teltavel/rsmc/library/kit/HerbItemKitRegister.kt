/*
 * Creates the registry entries for one herb kit, each carrying the kit name as a suffix, plus a
 * world-gen FeatureSet that places the herb's crop block. Entries that need the kit's derived data
 * get lambdas instead of values. That way HerbData and the crop block are only fetched when those
 * lambdas run, not while the kit is still being constructed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter

class HerbItemKitRegister(
    kit: HerbItemKit,
    name: String
) {

    /**
     * Only the farming block gets the color wrapped in PlantColor; the seed takes the raw Int.
     */
    val plantColor = PlantColor(kit.color)
    val farming = ItemFactories.farming("block_farming_herb_$name", plantColor, ItemFactories.plantProperties, null)
    /**
     * The crop asks the kit for fresh HerbData through the lambda instead of holding a copy.
     */
    val plant = ItemLibrary.block("block_herb_$name", ItemGroups.farming) { BlockCrop(name) { kit.plantData } }
    val seed = ItemLibrary.seed("item_herb_seed_$name", kit.color)
    val clean = ItemLibrary.item("item_herb_$name") { ItemHerb(kit) }
    val harvest = ItemLibrary.item("item_grimy_$name") { ItemHerbGrimy(kit) }

    /**
     * The rarity step uses kit.featureChance, which is why HerbItemKit sets that property before
     * constructing this register.
     */
    val feature = FeatureSet(
        name = "herb_$name",
        placements = listOf<PlacementModifier>(
            RarityFilter.m_191900_(kit.featureChance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            // the target position itself must match the given block
            BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_)),
        ),
        config = { NoneFeatureConfiguration.f_67816_ },
        supplier = { SingleBlockFeature(plant.get()) }
    )

}
