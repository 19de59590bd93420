/*
 * A script; getProperties gives its settings, empty unless overridden.
 */
package com.teltavel.rsmc.plugins.api.script

interface BaseScript {
    fun getProperties(): Map<String, Any?> = emptyMap()
}
