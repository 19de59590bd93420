/*
 * Registers one fruit's liquid, seed and harvest items and its tree feature, naming each by a
 * fixed prefix plus the fruit name, for FruitItemKit to resolve later.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.registries.RegistryObject

/**
 * The kit passed in may still be under construction, so the factories receive it before all its
 * fields are set.
 */
internal class FruitItemRegister (name: String, kit: FruitItemKit, chance: Int) {
    val liquid: RegistryObject<Item> = ItemLibrary.item("item_liquid_$name", FruitLiquidItemFactory(kit))
    val seed: RegistryObject<Item> = ItemLibrary.seed("item_fruit_seed_$name", kit.color.primary)
    val harvest: RegistryObject<ItemFruit> = ItemLibrary.item("item_fruit_$name", FruitHarvestItemFactory(kit))
    /**
     * chance is passed only to the rarity filter. The modifiers reach the feature set in the order
     * listed, ending with the biome filter.
     */
    val feature: FeatureSet<NoneFeatureConfiguration, RSMCTreeFeature> =  FeatureSet("fruit_tree_$name", listOf<PlacementModifier>(
        RarityFilter.m_191900_(chance),
        InSquarePlacement.m_191715_(),
        PlacementUtils.f_195353_,
        BiomeFilter.m_191561_()
    ), FruitFeatureSupplier, FruitFeatureFactory(kit))
}
