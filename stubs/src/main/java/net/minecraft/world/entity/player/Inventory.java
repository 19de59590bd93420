// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import java.util.Arrays;

// 36 main slots (0-8 hotbar, 0 selected), 4 armour, 1 off hand, as in vanilla.
public class Inventory implements Container {
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) { Arrays.fill(items, ItemStack.EMPTY); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * Unlike Minecraft, this never merges into the off-hand slot 40 and does not void what is left
     * over for creative players.
     */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                ItemStack t = items[i];
                if (pass == 0 && !t.m_41619_() && ItemStack.m_150942_(t, stack)) {
                    int n = Math.min(stack.m_41613_(), t.m_41741_() - t.m_41613_());
                    t.m_41764_(t.m_41613_() + n);
                    stack.m_41774_(n);
                } else if (pass == 1 && t.m_41619_()) {
                    ItemStack c = stack.m_41777_();
                    c.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
                    items[i] = c;
                    stack.m_41774_(c.m_41613_());
                }
            }
        return stack.m_41613_() < before;
    }
}
