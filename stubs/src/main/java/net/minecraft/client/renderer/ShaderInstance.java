// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.renderer;

public class ShaderInstance {}
