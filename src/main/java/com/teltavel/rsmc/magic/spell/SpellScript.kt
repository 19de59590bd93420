package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * Scripts implement this to react when a spell is cast.
 */
interface SpellScript : BaseScript {
    /** True only when the spell took effect. */
    fun onSpellCast(context: SpellContext): Boolean
}
