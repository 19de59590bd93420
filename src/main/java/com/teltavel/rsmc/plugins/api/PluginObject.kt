package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.api.json.PluginDef

/**
 * A value held by a data manager: told when it is stored and when it is replaced.
 */
interface PluginObject {
    /**
     * Called after the value is stored under its key.
     */
    fun onAdded() {}

    /**
     * Called while the value is still stored, just before a new one replaces it.
     */
    fun onRemoved() {}

    fun toDef(): PluginDef<*>? = null
}
