/*
 * Drop that yields the results of all its sub-drops together.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef

/** Every sub-drop. */
class ListDrop(val drops: List<Drop>, scripts: List<DropScript> = listOf(), weight: Float = 1f, chance: Float = 1f) :
    Drop(scripts, weight, chance) {
    /**
     * Results are joined in list order; an empty list yields nothing.
     */
    override fun generate(context: DropTableContext) = drops.flatMap { it.getDrops(context) }

    /**
     * Sub-drops are written under all, each through toDef(1f, 1f).
     */
    override fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?) =
        Drop.Def(all = drops.map { it.toDef(1f, 1f) }, scripts = scripts, weight = weight, chance = chance)
}
