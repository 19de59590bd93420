/*
 * Kits that supply a harvest item as well as their seed.
 */
package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

interface HarvestProvider : SeedProvider {
    val harvest: Item
}
