package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.RSMCPlugins

/**
 * The base of every data manager.
 */
abstract class DataManager<V> {
    /**
     * Runs [builtin] at once with the shared properties, so a builtin sees what earlier ones stored.
     */
    fun addBuiltin(builtin: (Map<String, Any>) -> Unit) = builtin(RSMCPlugins.sharedProperties)
}
