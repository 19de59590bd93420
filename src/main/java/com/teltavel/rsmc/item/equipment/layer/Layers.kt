package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

// Cape texture layers, drawn in list order.
sealed class TextureLayer(val texture: ResourceLocation)

// Untinted
class BasicTextureLayer(texture: ResourceLocation) : TextureLayer(texture)

// Tinted with colour index of the item (0 = base colour)
class IndexedColorLayer(texture: ResourceLocation, val index: Int) : TextureLayer(texture)

// Tinted with the decoration colour of layer index (1 = trim, 2 = crest)
class DecorationColorLayer(texture: ResourceLocation, val index: Int) : TextureLayer(texture)
