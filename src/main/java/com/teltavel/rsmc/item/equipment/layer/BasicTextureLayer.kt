package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

// Untinted
class BasicTextureLayer(texture: ResourceLocation) : TextureLayer(texture)
