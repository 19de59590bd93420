// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

// Damage dealt by an entity, e.g. a player's attack.
public class EntityDamageSource extends DamageSource {
    private final Entity entity;

    public EntityDamageSource(String msgId, Entity entity) { super(msgId); this.entity = entity; }
    @Override public Entity m_7639_() { return entity; }
}
