package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

// Tinted with the decoration colour of layer index (1 = trim, 2 = crest)
class DecorationColorLayer(texture: ResourceLocation, val index: Int) : TextureLayer(texture)
