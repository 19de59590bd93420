package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class EntityWrapper(val entity: LivingEntity)

class ItemWrapper(val stack: ItemStack)
