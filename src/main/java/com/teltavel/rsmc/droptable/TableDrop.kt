/*
 * Lets one table reuse another by name.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.json.ScriptDef

/** Rolls the drop table registered in [DropTables] under [name]. */
class TableDrop(val name: String, scripts: List<DropScript> = listOf(), weight: Float = 1f, chance: Float = 1f) :
    Drop(scripts, weight, chance) {
    /**
     * The name is looked up on every roll, not when the drop is built; an unregistered name yields
     * no items.
     */
    override fun generate(context: DropTableContext) = DropTables[name]?.getDrops(context) ?: listOf()

    override fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?) =
        Drop.Def(table = name, scripts = scripts, weight = weight, chance = chance)
}
