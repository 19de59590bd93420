package com.teltavel.rsmc.plugins.api

interface BuiltinPlugin {
    /**
     * Called only after every plugin has bound its shared properties and the JSON overrides are
     * merged.
     */
    fun setup()

    /**
     * Puts this plugin's default shared values into [properties], before any setup runs.
     */
    fun bindSharedProperties(properties: MutableMap<String, Any>) {}
}
