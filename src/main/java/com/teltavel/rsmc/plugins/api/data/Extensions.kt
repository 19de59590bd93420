package com.teltavel.rsmc.plugins.api.data

/**
 * Registers [block] as a builtin of this manager, called with the builtin's properties.
 */
fun <T : DataManager<*>> T.builtin(block: T.(Map<String, Any>) -> Unit) {
    addBuiltin { block(this, it) }
}

/**
 * Looks up a nested value by key path; if a nested lookup finds nothing, the map at the deepest
 * matching key is returned instead of null.
 */
fun Map<String, Any>.recursiveGet(parts: List<String>): Any? {
    val first = parts.firstOrNull() ?: return null
    val property = get(first) ?: return null

    (property as? Map<String, Any>)?.recursiveGet(parts.drop(1))?.let {
        return it
    }

    return property
}
