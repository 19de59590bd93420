// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus on a client only, after common setup.
public class FMLClientSetupEvent extends Event {}
