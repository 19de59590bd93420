/*
 * Supplies the shared empty feature configuration for crop features.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

object CropFeatureSupplier : () -> NoneFeatureConfiguration by noConfig
