/*
 * Base for all kits: a material name, a weight, and a post-init hook that subclasses can override.
 */
package com.teltavel.rsmc.library.kit

abstract class ItemKit(val materialName: String, val weight: Float) {
    open fun postInit() {}
}
