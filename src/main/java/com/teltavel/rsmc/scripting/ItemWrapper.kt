/*
 * Wraps an item stack for script code and exposes it unchanged as stack.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.world.item.ItemStack

class ItemWrapper(val stack: ItemStack)
