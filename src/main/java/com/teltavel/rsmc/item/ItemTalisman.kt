/*
 * Talisman item adding nothing beyond a plain Item.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemTalisman(properties: Properties) : Item(properties)
