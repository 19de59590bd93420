package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject

/**
 * Values by key in insertion order; storing under a used key replaces the old value.
 */
abstract class KeyValueDataManager<K, V> : DataManager<V>() {
    private val map = LinkedHashMap<K, V>()

    val keys: Set<K> get() = map.keys
    val values: Collection<V> get() = map.values

    operator fun get(key: K): V? = map[key]

    operator fun set(key: K, value: V) {
        (map[key] as? PluginObject)?.onRemoved()
        // The old value hears onRemoved before it is overwritten and the new one hears onAdded
        // after. Storing the same object again triggers both calls.
        map[key] = value
        (value as? PluginObject)?.onAdded()
    }
}
