/*
 * A LandmarkFeature whose block is read from ItemLibrary.block_rune_essence_portal each time it is
 * placed.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary

object RuneEssencePortalFeature : LandmarkFeature({ ItemLibrary.block_rune_essence_portal.get() })
