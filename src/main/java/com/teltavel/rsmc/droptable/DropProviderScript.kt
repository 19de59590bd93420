/*
 * Script that builds a drop list itself; ProviderDrop's generate returns its result.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

interface DropProviderScript : BaseScript {
    fun getDrops(context: DropTableContext): List<ItemStack>
}
