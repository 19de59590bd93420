// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

// Nothing is drawn here.
public abstract class GuiComponent {
    public void m_93228_(PoseStack poses, int x, int y, int u, int v, int width, int height) {}
}
