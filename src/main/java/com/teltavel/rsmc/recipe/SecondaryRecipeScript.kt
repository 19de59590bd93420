/*
 * Scripts implementing canAccess answer yes or no for one wrapped entity.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper

interface SecondaryRecipeScript : BaseScript {
    fun canAccess(player: EntityWrapper): Boolean
}
