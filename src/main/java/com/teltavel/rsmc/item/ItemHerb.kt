/*
 * Clean herb item in the farming group, holding its kit for other code to read.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.world.item.Item

class ItemHerb(val kit: HerbItemKit) : Item(getProps(ItemGroups.farming))
