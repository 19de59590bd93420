// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /**
     * Hands are kept in their own array, while Minecraft reads them through equipment slots.
     */
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getOffhandItem() { return m_21120_(InteractionHand.OFF_HAND); }
    // only plays the break animation
    public void m_21166_(EquipmentSlot slot) { }
}
