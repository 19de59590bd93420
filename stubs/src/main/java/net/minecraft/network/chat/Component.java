// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
}
