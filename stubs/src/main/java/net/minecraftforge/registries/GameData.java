// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.registries;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class GameData {
    // The host's part: one register event per registry, in ForgeRegistries' order.
    public static void postRegistryEvents(IEventBus modBus) {
        for (ForgeRegistry<?> r : ForgeRegistries.ALL.values()) modBus.post(new RegistryEvent.Register<>(r));
    }
}
