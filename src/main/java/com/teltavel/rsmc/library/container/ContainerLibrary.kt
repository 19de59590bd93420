/*
 * Queues the shop menu type on a deferred register and, during client setup, pairs that type with
 * the ScreenShop constructor; the registry must have run before clientSetup calls shop.get().
 */
package com.teltavel.rsmc.library.container

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.screen.ScreenShop
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.common.extensions.IForgeMenuType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ContainerLibrary {
    private val CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "rsmc")

    /**
     * The client builds its shop menu from the shop name that the server writes when it opens one.
     */
    val shop: RegistryObject<MenuType<ContainerShop>> = CONTAINERS.register("shop") {
        // The value read from the extra data buffer is the key used to look up the shop in
        // EntityShops.
        IForgeMenuType.create { id, inventory, data -> ContainerShop(id, inventory, EntityShops[data.m_130277_()]) }
    }

    fun register(bus: IEventBus) {
        CONTAINERS.register(bus)
        // Subscribes this object's annotated methods, so clientSetup receives the client setup
        // event.
        bus.register(this)
    }

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        MenuScreens.m_96206_(shop.get(), ::ScreenShop)
    }
}
