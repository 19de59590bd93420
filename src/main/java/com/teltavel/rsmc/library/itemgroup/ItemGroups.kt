/*
 * Declares the mod's creative tabs, each named "rsmc." plus a key, with an icon produced by a
 * lambda. The tabs are created when the object is first used, and each icon lambda reads its kit
 * item from ItemLibrary only when it is called.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

/**
 * Icons are built on first display, after registration.
 */
object ItemGroups {
    /**
     * The override calls the lambda on every invocation instead of caching a stack.
     */
    private fun tab(name: String, icon: () -> ItemStack): CreativeModeTab = object : CreativeModeTab("rsmc.$name") {
        override fun m_6976_(): ItemStack = icon()
    }

    val farming = tab("farming") { ItemLibrary.Wood.oak.seed.stack }
    val fletching = tab("fletching") { ItemLibrary.Wood.oak.log.stack }
    val rangedWeapons = tab("ranged_weapons") { ItemLibrary.Wood.oak.shortbow.stack }
    val magic = tab("magic", MagicItemStackSupplier)
    val smithing = tab("smithing") { ItemLibrary.Metal.bronze.bar.stack }
    val crafting = tab("crafting") { ItemLibrary.Gem.opal.gem.stack }
    val misc = tab("misc") { ItemLibrary.item_chisel.get().stack }
}
