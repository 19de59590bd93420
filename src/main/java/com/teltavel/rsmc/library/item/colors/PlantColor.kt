package com.teltavel.rsmc.library.item.colors

/**
 * One colour per tint layer, in layer order.
 */
class PlantColor(vararg val colors: Int)
