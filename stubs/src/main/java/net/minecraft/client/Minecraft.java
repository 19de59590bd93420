// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public LocalPlayer f_91074_;
}
