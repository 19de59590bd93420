/*
 * Builds a crop block whose plant data is found by material name among the Crop kits; first throws
 * if none matches.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.library.item.ItemLibrary

class CropPlantFunction(private val name: String, register: CropItemKitRegister) : () -> BlockCrop {
    override fun invoke() = BlockCrop(name) { ItemLibrary.Crop.first { it.materialName == name }.plantData }
}
