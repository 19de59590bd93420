// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// The hands are slots of the inventory: the selected hotbar slot 0 and the off-hand slot 40.
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public boolean creative;
    public AbstractContainerMenu f_36096_;

    public Player(Level level) { super(null, level); eyeHeight = 1.62f; }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }

    // drops the stack into the level at the player's eyes
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(f_19853_, x, m_20188_() - 0.3, z, stack);
        f_19853_.m_7967_(e);
        return e;
    }
    @Override public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? 0 : 40); }
    @Override public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? 0 : 40, stack); }
}
