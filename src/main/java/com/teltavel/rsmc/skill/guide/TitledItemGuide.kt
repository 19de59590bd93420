/*
 * A guide entry showing one item stack with a title and description lines.
 */
package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

class TitledItemGuide(level: Int, val stack: ItemStack, val title: Component, val description: List<Component>) : Guide(level)
