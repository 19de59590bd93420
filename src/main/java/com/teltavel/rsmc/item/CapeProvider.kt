/*
 * Implemented by items whose cape is drawn from these texture layers.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer

interface CapeProvider {
    val layers: List<TextureLayer>
}
