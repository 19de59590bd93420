// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
