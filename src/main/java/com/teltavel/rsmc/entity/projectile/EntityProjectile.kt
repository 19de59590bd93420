package com.teltavel.rsmc.entity.projectile

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.projectile.AbstractArrow
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

// Arrow-like projectile of ammunition and thrown weapons, tinted with color; drop is what picking it up gives.
class EntityProjectile(type: EntityType<out EntityProjectile>, level: Level) : AbstractArrow(type, level) {
    var color = 0xFFFFFF
    /**
     * Empty until set; ItemAmmo sets one of its own item.
     */
    var drop: ItemStack = ItemStack.EMPTY

    /**
     * A copy, so each pickup gets its own stack and drop stays unchanged.
     */
    override fun m_7941_(): ItemStack = drop.m_41777_()
}
