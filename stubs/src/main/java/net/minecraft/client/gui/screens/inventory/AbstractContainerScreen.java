// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    /**
     * Left and top stay 0 here because no init runs, unlike Minecraft's init, which centres the
     * image on the screen.
     */
    protected int f_97735_;
    protected int f_97736_;
    private final T menu;
    protected final Component f_169604_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        f_169604_ = new TranslatableComponent("container.inventory");
    }

    protected abstract void m_7286_(PoseStack poses, float partialTicks, int mouseX, int mouseY);

    protected void m_7027_(PoseStack poses, int mouseX, int mouseY) {}

    protected void m_7025_(PoseStack poses, int mouseX, int mouseY) {}

    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {
        m_7286_(poses, partialTicks, mouseX, mouseY);
        super.m_6305_(poses, mouseX, mouseY, partialTicks);
        m_7027_(poses, mouseX, mouseY);
    }

    public T m_6262_() { return menu; }

    public int getGuiLeft() { return f_97735_; }

    public int getGuiTop() { return f_97736_; }

    public int getXSize() { return f_97726_; }

    public int getYSize() { return f_97727_; }
}
