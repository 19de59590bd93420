package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

/** Gates a drop (isValid) and reacts to the items it gave (onUse). */
interface DropScript : BaseScript {
    /**
     * By default every drop is allowed and giving items does nothing.
     */
    fun isValid(context: DropTableContext): Boolean = true
    fun onUse(context: DropTableContext, items: List<ItemStack>) {}
}
