/*
 * Shared lambdas for plant kits: two wrap a plant in a pickable full block or a picked block, and
 * the others give the empty feature configuration and tinted farming items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPickable
import com.teltavel.rsmc.block.BlockPicked
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

// Factories handed to the berry, crop and fruit kits; each runs when its registry fires.

internal val fullPlant: (PickablePlant, Properties) -> Block = { plant, properties -> BlockPickable(properties, plant) }
internal val pickedPlant: (PickablePlant, Properties) -> Block = { plant, properties -> BlockPicked(properties, plant) }
/**
 * Returns the same static instance on every call.
 */
internal val noConfig: () -> NoneFeatureConfiguration = { NoneFeatureConfiguration.f_67816_ }
/**
 * Each call makes a new item in the farming tab.
 */
internal fun farmItem(color: Int) = Item(getProps(ItemGroups.farming)).tint(color)
