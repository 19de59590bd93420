// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.common;

public interface IPlantable {}
