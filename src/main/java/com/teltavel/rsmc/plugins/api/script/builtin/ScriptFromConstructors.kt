/*
 * Builds a script instance directly from properties. It first maps them onto scriptClass with
 * Gson. If that throws, it tries each Kotlin constructor in turn with arguments matched to
 * parameters by name.
 */
package com.teltavel.rsmc.plugins.api.script.builtin

import com.google.gson.Gson
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript
import kotlin.reflect.KClass

class ScriptFromConstructors(
    private val scriptClass: KClass<out BaseScript>
) : ScriptProvider {
    companion object {
        private val gson = Gson()
    }

    override fun <T : BaseScript> get(properties: Map<String, Any>, manager: PluginManager): T? {
        try {
            return gson.fromJson(gson.toJson(properties), scriptClass.java) as? T
        } catch (e: Throwable) {
            // fall back to the first constructor that accepts the properties by parameter name
            for (constructor in scriptClass.constructors) {
                val result = try {
                    // Every parameter gets an entry, so a missing property is passed as null
                    // rather than left to its default value. A constructor that rejects this
                    // throws, and the loop moves on to the next one.
                    constructor.callBy(constructor.parameters.associateWith { properties[it.name] })
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    null
                }
                result.also {
                    val script = it as? T
                    if (script != null) {
                        return script
                    }
                }
            }
        }

        // Reached when no constructor produced a script.
        return null
    }
}
