/*
 * A fishing guide entry: tool, icon and description lines, listed at a level.
 */
package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class FishingGuide(val tool: Item, val icon: ItemStack, level: Int, val description: Array<Component>) : Guide(level)
