package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager

/**
 * The JSON form of a value; [process] stores it in its own manager.
 */
interface PluginDef<T> {
    /**
     * parent is null when nothing is stored yet under that name.
     */
    fun process(name: String, parent: T?, manager: PluginManager)
}
