/*
 * A LandmarkFeature whose block is read from ItemLibrary.block_ectofuntus each time it is placed.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary

object EctofuntusFeature : LandmarkFeature({ ItemLibrary.block_ectofuntus.get() })
