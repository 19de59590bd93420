/*
 * Drop-table script that returns one stack from ItemBanknote.tryNote, with a count drawn at random
 * from min to max inclusive.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider

import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.propMap

import net.minecraft.world.item.ItemStack

class DropNote(val item: ItemStack, val min: Int, val max: Int = min) : DropProviderScript {
    override fun getDrops(
        context: DropTableContext,
    ): List<ItemStack> {
        // nextInt excludes its upper bound, so max + 1 keeps max reachable: min 2, max 5 draws 2
        // to 5; max must not be below min, or nextInt throws.
        return listOf(ItemBanknote.tryNote(item, context.random.nextInt(min, max + 1)))
    }

    override fun getProperties(): Map<String, Any?> = propMap(::item, ::min, ::max)

    class Provider(val item: ItemStackDef?, val min: Int?, val max: Int?) : BuiltinProvider<DropNote> {
        // No item means no script; a missing max falls back to min, and a missing min falls back
        // to 1.
        override fun getScript(): DropNote? = item?.let { DropNote(it.itemStack, min ?: 1, max ?: min ?: 1) }
    }
}
