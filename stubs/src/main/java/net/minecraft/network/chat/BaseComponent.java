// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import java.util.ArrayList;
import java.util.List;

// Records the formatting it is given.
public abstract class BaseComponent implements MutableComponent {
    public final List<ChatFormatting> formats = new ArrayList<>();

    public MutableComponent m_130940_(ChatFormatting format) { formats.add(format); return this; }
}
