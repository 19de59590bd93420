// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;

    protected Screen(Component title) { f_96539_ = title; }

    // the first tooltip line is the stack's name
    public List<Component> m_96555_(ItemStack stack) { List<Component> lines = new ArrayList<>(); lines.add(stack.m_41786_()); return lines; }

    public void m_7333_(PoseStack poses) {}

    /**
     * Draws nothing here, unlike Minecraft, which renders the screen's widgets.
     */
    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {}
}
