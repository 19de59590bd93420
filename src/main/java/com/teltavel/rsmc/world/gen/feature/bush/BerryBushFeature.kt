package com.teltavel.rsmc.world.gen.feature.bush

import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.world.level.block.Block

// Places the full berry bush.
class BerryBushFeature(bush: Block) : SingleBlockFeature(bush)
