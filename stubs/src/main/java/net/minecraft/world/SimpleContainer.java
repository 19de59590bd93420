// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import java.util.Arrays;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { this.items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
    public SimpleContainer(ItemStack... items) { this.items = items; }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY; }
    /**
     * Unlike Minecraft, the stack is not trimmed to the size limit and no change is signalled.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
