package com.teltavel.rsmc.plugins.api.script

/**
 * Bound by Gson from a script's properties; builds the script, or null when its fields do not resolve.
 */
interface BuiltinProvider<out T : BaseScript> {
    /**
     * Null when a field does not resolve, so no script is built.
     */
    fun getScript(): T?
}
