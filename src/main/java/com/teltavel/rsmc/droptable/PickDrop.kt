/*
 * Weighted choice among sub-drops; only the chosen one's getDrops runs.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.world.item.ItemStack

/** One sub-drop, picked by weight. */
class PickDrop(val drops: List<Drop>, scripts: List<DropScript> = listOf(), weight: Float = 1f, chance: Float = 1f) :
    Drop(scripts, weight, chance) {
    override fun generate(context: DropTableContext): List<ItemStack> {
        // roll falls in [0, total weight); with weights 1 and 3, a roll of 2 goes to 1 then -2,
        // picking the second drop.
        var roll = context.random.nextFloat() * drops.sumOf { it.weight.toDouble() }
        for (drop in drops) {
            roll -= drop.weight
            if (roll < 0) return drop.getDrops(context)
        }
        // Reached for an empty list or a zero total weight; zero-weight entries are never chosen.
        return listOf()
    }

    override fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?) =
        Drop.Def(pick = drops.map { it.toDef(1f, 1f) }, scripts = scripts, weight = weight, chance = chance)
}
