// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// Formatting only matters to rendering.
public abstract class BaseComponent implements MutableComponent {
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
}
