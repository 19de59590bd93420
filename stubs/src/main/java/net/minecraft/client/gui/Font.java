// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

// Nothing is drawn: every glyph is taken as 6 pixels wide.
public class Font {
    public int m_92852_(FormattedText text) { return 6 * text.toString().length(); }

    public int m_92889_(PoseStack poses, Component text, float x, float y, int color) { return (int) x + m_92852_(text); }
}
