/*
 * An icon stack with a title, defaulting to the stack's display name.
 */
package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

class TitledIcon(val stack: ItemStack, val title: Component = stack.m_41786_())
