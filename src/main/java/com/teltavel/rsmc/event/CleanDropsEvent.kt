package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Posted with the computed drops so that DropCleaner items can rewrite [items]. */
class CleanDropsEvent(entity: LivingEntity, val context: DropTableContext, val items: MutableList<net.minecraft.world.item.ItemStack>) :
    LivingEvent(entity)
