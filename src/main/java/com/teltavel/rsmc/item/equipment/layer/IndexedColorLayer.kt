package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

// Tinted with colour index of the item (0 = base colour)
class IndexedColorLayer(texture: ResourceLocation, val index: Int) : TextureLayer(texture)
