// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { }
    public abstract boolean m_6875_(Player player);
}
