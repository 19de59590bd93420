package com.teltavel.rsmc.entity

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.Level

// The mod's hostile mobs (demons, dragons, goblins…), vanilla monster behaviour.
open class EntityMonster(type: EntityType<out EntityMonster>, level: Level) : Monster(type, level)
