package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockPickable
import com.teltavel.rsmc.block.BlockPicked
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

// Factories handed to the berry, crop and fruit kits; each runs when its registry fires.

private val fullPlant: (PickablePlant, Properties) -> Block = { plant, properties -> BlockPickable(properties, plant) }
private val pickedPlant: (PickablePlant, Properties) -> Block = { plant, properties -> BlockPicked(properties, plant) }
private val noConfig: () -> NoneFeatureConfiguration = { NoneFeatureConfiguration.f_67816_ }
private fun farmItem(color: Int) = Item(getProps(ItemGroups.farming)).tint(color)

object BerryPlants1 : (PickablePlant, Properties) -> Block by fullPlant
object BerryPlants2 : (PickablePlant, Properties) -> Block by pickedPlant
object FruitPlantFactory : (PickablePlant, Properties) -> Block by fullPlant
object FruitDropFactory : (PickablePlant, Properties) -> Block by pickedPlant

object BerryFeature1 : () -> NoneFeatureConfiguration by noConfig
object CropFeatureFunction1 : () -> NoneFeatureConfiguration by noConfig
object FruitFeatureSupplier : () -> NoneFeatureConfiguration by noConfig

class BerryFeature2(private val kit: BerryItemKit) : () -> BerryBushFeature {
    override fun invoke() = BerryBushFeature(kit.plants.crop.get())
}

class BerryHarvestFunction(private val kit: BerryItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color)
}

class CropPlantFunction(private val name: String, register: CropItemKitRegister) : () -> BlockCrop {
    override fun invoke() = BlockCrop(name) { ItemLibrary.Crop.first { it.materialName == name }.plantData }
}

class CropHarvestFunction(private val kit: CropItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color)
}

class CropFeatureFunction2(private val register: CropItemKitRegister) : () -> SingleBlockFeature {
    override fun invoke() = SingleBlockFeature(register.plant.get())
}

class FruitLiquidItemFactory(private val kit: FruitItemKit) : () -> Item {
    override fun invoke() = farmItem(kit.color.primary)
}

class FruitHarvestItemFactory(private val kit: FruitItemKit) : () -> ItemFruit {
    override fun invoke() = ItemFruit(getProps(ItemGroups.farming), kit)
}

class FruitFeatureFactory(private val kit: FruitItemKit) : () -> RSMCTreeFeature {
    override fun invoke() = kit.featureSupplier(kit.plants.crop.get())
}
