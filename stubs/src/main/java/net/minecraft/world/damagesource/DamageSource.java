// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire");
    /**
     * The id is not kept; vanilla stores it as msgId.
     */
    public DamageSource(String msgId) { }
    // the entity that caused the damage, none for plain sources
    public Entity m_7639_() { return null; }
}
