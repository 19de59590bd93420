/*
 * Contract for turning a builtin script's properties into a script instance, or null.
 */
package com.teltavel.rsmc.plugins.api.script.builtin

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript

interface ScriptProvider {
    fun <T : BaseScript> get(properties: Map<String, Any>, manager: PluginManager): T?
}
