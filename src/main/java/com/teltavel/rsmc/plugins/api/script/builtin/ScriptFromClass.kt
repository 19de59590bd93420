/*
 * Builds a script by round-tripping the properties map through Gson JSON into an instance of
 * providerClass and then asking that instance for its script.
 */
package com.teltavel.rsmc.plugins.api.script.builtin

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import kotlin.reflect.KClass

/**
 * A [ScriptProvider] that reads the script from a [BuiltinProvider]
 */
class ScriptFromClass(
    private val providerClass: KClass<out BuiltinProvider<out BaseScript>>
) : ScriptProvider {
    companion object {
        private val gson = Gson()
    }

    override fun <T : BaseScript> get(properties: Map<String, Any>, manager: PluginManager): T? {
        return try {
            // Any exception from the conversion or from getScript is printed and becomes null.
            gson.fromJson(gson.toJson(properties), providerClass.java).getScript() as? T
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
