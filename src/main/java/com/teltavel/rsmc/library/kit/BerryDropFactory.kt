/*
 * Builds a berry bush's picked-state block by delegating to pickedPlant.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties

object BerryDropFactory : (PickablePlant, Properties) -> Block by pickedPlant
