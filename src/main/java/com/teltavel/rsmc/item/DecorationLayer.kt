/*
 * Decoration slots; key, the lower-cased name, is the tag key under decor.
 */
package com.teltavel.rsmc.item

enum class DecorationLayer {
    TRIM, CREST;

    val key = name.lowercase()
}
