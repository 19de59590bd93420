/*
 * Serves as the mod's entry point. The constructor registers the common config, hands the mod bus
 * to the item library, and registers the feature library and three event handlers on the Forge
 * bus. It then registers itself on the mod bus, so that setup runs the plugin setup at common
 * setup.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.eventhandler.BreakEventHandler
import com.teltavel.rsmc.eventhandler.DropsEventHandler
import com.teltavel.rsmc.eventhandler.EntityInteractEventHandler
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

@Mod("rsmc")
class RSMC {
    init {
        val bus = FMLJavaModLoadingContext.get().modEventBus
        // Reading spec here runs its lazy builder, which defines every section before building.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RSMCConfig.spec)
        ItemLibrary.register(bus)
        MinecraftForge.EVENT_BUS.register(FeatureLibrary)
        MinecraftForge.EVENT_BUS.register(BreakEventHandler)
        MinecraftForge.EVENT_BUS.register(DropsEventHandler)
        MinecraftForge.EVENT_BUS.register(EntityInteractEventHandler)
        // Without this registration, setup never receives common setup and the plugins are never
        // set up.
        bus.register(this)
    }

    @SubscribeEvent
    fun setup(event: FMLCommonSetupEvent) {
        RSMCPlugins.setup()
    }
}
