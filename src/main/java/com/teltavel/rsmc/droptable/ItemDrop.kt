/*
 * Leaf drop that yields one stack of a single item, sized by a uniform roll.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.json.ScriptDef
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** min..max (inclusive) of one item. */
class ItemDrop(val item: Item, val min: Int, val max: Int, scripts: List<DropScript> = listOf(), weight: Float = 1f, chance: Float = 1f) :
    Drop(scripts, weight, chance) {
    /**
     * nextInt's upper bound is exclusive, hence max + 1; e.g. min 0, max 3 rolls 0..3, and a 0
     * gives no stack. A max below min makes nextInt throw.
     */
    override fun generate(context: DropTableContext) =
        context.random.nextInt(min, max + 1).let { if (it > 0) listOf(ItemStack(item, it)) else listOf() }

    override fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?) =
        Drop.Def(item = item.registryName.toString(), min = min, max = max, scripts = scripts, weight = weight, chance = chance)
}
