/*
 * Drop whose items come wholly from a DropProviderScript written in code.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef

class ProviderDrop(val provider: DropProviderScript, scripts: List<DropScript> = listOf(), weight: Float = 1f, chance: Float = 1f) :
    Drop(scripts, weight, chance) {
    override fun generate(context: DropTableContext) = provider.getDrops(context)

    /**
     * The provider script is written through its toDef under provider.
     */
    override fun def(scripts: List<ScriptDef>?, weight: Float?, chance: Float?) =
        Drop.Def(provider = provider.toDef(), scripts = scripts, weight = weight, chance = chance)
}
