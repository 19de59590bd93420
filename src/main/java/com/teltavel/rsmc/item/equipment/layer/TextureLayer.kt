package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

// Cape texture layers, drawn in list order.
sealed class TextureLayer(val texture: ResourceLocation)
