package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

/** Skill requirements for using a tool item. */
object ToolRequirements : KeyValueDataManager<Item, SkillRequirements>()
