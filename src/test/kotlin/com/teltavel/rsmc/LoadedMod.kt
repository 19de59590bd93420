package com.teltavel.rsmc

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.GameData

/** Loads the mod once per test run, as the example host does: construct, fire the registers, post the setup. */
object LoadedMod {
    val modBus = FMLJavaModLoadingContext.get().modEventBus

    init {
        RSMC()
        GameData.postRegistryEvents(modBus)
        modBus.post(FMLCommonSetupEvent())
    }

    fun load() = this
}
