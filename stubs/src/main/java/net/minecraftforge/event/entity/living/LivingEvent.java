// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity entityLiving;

    public LivingEvent(LivingEntity entity) { entityLiving = entity; }

    public LivingEntity getEntityLiving() { return entityLiving; }
}
