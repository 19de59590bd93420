// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    private final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) { slots.add(slot); return slot; }
    public Slot m_38853_(int index) { return slots.get(index); }
    // shift-click; the host repeats it while it returns the stack still in the slot
    public ItemStack m_7648_(Player player, int index) { return slots.get(index).m_7993_(); }
    public abstract boolean m_6875_(Player player);
}
