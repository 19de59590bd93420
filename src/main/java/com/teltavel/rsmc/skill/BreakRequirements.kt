package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

/** Skill requirements for breaking the block of an item. */
object BreakRequirements : KeyValueDataManager<Item, SkillRequirements>()
