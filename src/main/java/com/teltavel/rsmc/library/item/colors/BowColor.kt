package com.teltavel.rsmc.library.item.colors

/**
 * Colour of a bow's wood layer.
 */
class BowColor(val color: Int)
