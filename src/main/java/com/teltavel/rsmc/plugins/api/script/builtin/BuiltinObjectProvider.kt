/*
 * Resolves script paths that start with "builtin" against a fixed map of ScriptProviders and asks
 * the matched provider to build the script from properties that the manager has run through
 * replaceSharedProperties. Both getModule and get go through getInternal. Only get passes a
 * script-type segment, which lets findProviderOrNull retry a path that lacks that segment or names
 * the wrong one. accept returns false for every plugin entry.
 */
package com.teltavel.rsmc.plugins.api.script.builtin

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.ObjectProvider
import com.teltavel.rsmc.scripts.getScriptType
import kotlin.reflect.KClass

/**
 * Creates objects from builtin script providers, looked up by path, without a plugin source
 */
class BuiltinObjectProvider(
    private val providers: Map<String, ScriptProvider>,
    private val manager: PluginManager
) : ObjectProvider {

    override fun accept(source: PluginEntry): Boolean {
        return false
    }

    override fun getModule(path: String, properties: Map<String, Any>): Any? {
        return getInternal<BaseScript>(path, properties, null)
    }

    override fun <T : BaseScript> get(def: ScriptDef, target: KClass<out T>): T? {
        return getInternal(def.name, def.properties ?: mapOf(), "/${target.getScriptType()}/")
    }

    private fun <T : BaseScript> getInternal(path: String, properties: Map<String, Any>, replace: String?): T? {
        if (!path.startsWith("builtin")) {
            return null
        }

        return findProviderOrNull(path, replace)?.get(manager.replaceSharedProperties(properties), manager)
    }

    private fun findProviderOrNull(path: String, replace: String?): ScriptProvider? {
        // An exact path match wins, with no warning and no correction attempt.
        providers[path]?.let { return it }

        if (replace != null) {
            // With replace "/type/", "builtin/foo" has one slash and is retried as
            // "builtin/type/foo". "builtin/x/foo" has two slashes, and its middle segment is
            // swapped to give the same result. Any other slash count is not retried.
            val count = path.count{ it == '/' }
            when(count) {
                1 -> { // path missing script type
                    val corrected = path.replace("/", replace)
                    providers[corrected]?.let {
                        manager.logger.warn("using incorrect path for script; paths should contain the script type: $path")
                        manager.logger.warn("this will be removed in the future, please use the appropriate path: $path should be $corrected")
                        return it
                    }
                }
                2 -> { // path contains wrong script type
                    // The greedy pattern spans from the first slash to the last one, which with
                    // exactly two slashes is just the middle segment.
                    val corrected = path.replace("/.*/".toRegex(), replace)
                    providers[corrected]?.let {
                        manager.logger.warn("using incorrect path for script; path might be misspelled: $path")
                        manager.logger.warn("please use the appropriate path: $path should be $corrected")
                        return it
                    }
                }
            }
        }

        // Reached when there is no exact match, when replace is null, or when the corrected path
        // is also unknown.
        manager.logger.warn("no script found for path $path")

        return null
    }

    override fun clear() {
        super.clear()
    }
}
