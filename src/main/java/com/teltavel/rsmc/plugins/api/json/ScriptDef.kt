/*
 * A script reference by name, with an optional map of properties.
 */
package com.teltavel.rsmc.plugins.api.json

class ScriptDef(val name: String, val properties: Map<String, Any>?)
