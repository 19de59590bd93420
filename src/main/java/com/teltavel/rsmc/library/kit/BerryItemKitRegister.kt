/*
 * Creates the registry entries for one berry kit: a seed tinted with the kit color and a harvest
 * item built by BerryHarvestFunction.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

class BerryItemKitRegister internal constructor(name: String, kit: BerryItemKit) {

    val seed: RegistryObject<Item> = ItemLibrary.seed("item_bush_seed_$name", kit.color)
    val harvest: RegistryObject<Item> = ItemLibrary.item("item_berry_$name", BerryHarvestFunction(kit))
}
