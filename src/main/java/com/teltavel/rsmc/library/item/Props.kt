/*
 * Builds item properties that place the item in the given creative tab.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

fun getProps(group: CreativeModeTab): Item.Properties = Item.Properties().m_41491_(group)
