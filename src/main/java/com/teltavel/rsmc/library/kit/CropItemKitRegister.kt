/*
 * Creates every registry entry for one crop kit: a farming block tinted by the kit color, the crop
 * plant block, a seed, a harvest item and a world feature. Properties initialize in declaration
 * order, so plantColor exists before the farming block uses it. The kit is still being constructed
 * when this runs, so only its color and featureChance are read here directly.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.registries.RegistryObject

class CropItemKitRegister internal constructor(kit: CropItemKit, name: String) {
    val plantColor: PlantColor = PlantColor(kit.color)

    val farming: RegistryObject<Block> =
        ItemFactories.farming("block_farming_crop_$name", plantColor, ItemFactories.plantProperties, null)
    /**
     * Passes this register to CropPlantFunction while seed, harvest and feature below are still
     * unset.
     */
    val plant: RegistryObject<BlockCrop> =
        ItemLibrary.block("block_crop_$name", ItemGroups.farming, CropPlantFunction(name, this))
    val seed: RegistryObject<Item> = ItemLibrary.seed("item_crop_seed_$name", kit.color)
    val harvest: RegistryObject<Item> =
        ItemLibrary.item("item_crop_$name", CropHarvestFunction(kit))

    val feature: FeatureSet<NoneFeatureConfiguration, SingleBlockFeature> = FeatureSet(
        "crop_$name",
        listOf(
            RarityFilter.m_191900_(kit.featureChance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            BlockPredicateFilter.m_191576_(
                BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_)
            )
        ),
        CropFeatureSupplier,
        CropFeatureFactory(this)
    )
}
