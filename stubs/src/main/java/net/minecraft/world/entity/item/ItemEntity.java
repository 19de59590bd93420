// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * The type is null here, so m_6095_ gives null.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(null, level); m_6034_(x, y, z); this.item = item; }
    public ItemStack m_32055_() { return item; }
}
