/*
 * Holds the state that plugin loading shares: shared properties that "$a.b" strings point into,
 * and an ordered list of object providers. Every resolve overload ends in the single-def one,
 * which asks the providers in list order and logs a warning to the "rsmc" logger when no fitting
 * script comes back.
 */
package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.ObjectProvider
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import kotlin.reflect.KClass

open class PluginManager {
    val logger: Logger = LogManager.getLogger("rsmc")
    val sharedProperties = mutableMapOf<String, Any>()
    val objectProviders = mutableListOf<ObjectProvider>()

    /**
     * A string "$a.b.c" anywhere in [properties] is replaced by the shared property at that path.
     */
    fun replaceSharedProperties(properties: Map<String, Any>): Map<String, Any> = properties.mapValues { replace(it.value) }

    /**
     * Nested maps and lists are walked; a "$" path that finds nothing keeps the original string,
     * and nulls stay null.
     */
    private fun replace(value: Any): Any = when (value) {
        is String -> if (value.startsWith("$")) sharedProperties.recursiveGet(value.drop(1).split('.')) ?: value else value
        is Map<*, *> -> value.mapValues { it.value?.let(::replace) }
        is List<*> -> value.map { it?.let(::replace) }
        else -> value
    }

    /**
     * The first provider's script for [def], if it is a [type].
     */
    fun <T : BaseScript> resolve(def: ScriptDef, type: KClass<T>): T? {
        // The first non-null answer is kept even if it is another type; then null is returned with
        // the warning.
        val script = objectProviders.firstNotNullOfOrNull { it.get(def, type) }
        if (type.java.isInstance(script)) return type.java.cast(script)
        logger.warn("could not resolve script ${def.name} as ${type.simpleName}")
        return null
    }

    fun <T : BaseScript> resolve(defs: List<ScriptDef>, type: KClass<T>): List<T> = defs.mapNotNull { resolve(it, type) }

    inline fun <reified T : BaseScript> resolve(def: ScriptDef): T? = resolve(def, T::class)

    inline fun <reified T : BaseScript> resolve(defs: List<ScriptDef>): List<T> = resolve(defs, T::class)
}
