// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected abstract ItemStack m_7941_();

    /**
     * Minecraft also has CREATIVE_ONLY.
     */
    public enum Pickup { DISALLOWED, ALLOWED }
}
