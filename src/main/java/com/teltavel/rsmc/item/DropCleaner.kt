/*
 * DropsEventHandler calls clean once per inventory slot holding such an item.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.CleanDropsEvent

interface DropCleaner {
    fun clean(event: CleanDropsEvent): Boolean
}
