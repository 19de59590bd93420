/*
 * A source of scripts and modules; when get returns null, PluginManager.resolve goes on to the
 * next provider in the list.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import kotlin.reflect.KClass

interface ObjectProvider {
    fun accept(source: PluginEntry): Boolean

    fun getModule(path: String, properties: Map<String, Any>): Any?

    fun <T : BaseScript> get(def: ScriptDef, target: KClass<out T>): T?

    fun clear() {}
}
