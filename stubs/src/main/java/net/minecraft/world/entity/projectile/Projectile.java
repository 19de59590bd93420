// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import java.util.Random;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(Entity owner) { this.owner = owner; }

    // vanilla shoot: the heading from the angles, spread by inaccuracy, times velocity, plus the shooter's motion
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double r = Math.PI / 180, x = -Math.sin(yRot * r) * Math.cos(xRot * r), y = -Math.sin((xRot + roll) * r), z = Math.cos(yRot * r) * Math.cos(xRot * r);
        double len = Math.sqrt(x * x + y * y + z * z);
        Random random = f_19853_.f_46441_;
        Vec3 m = shooter.m_20184_();
        // The shooter's vertical motion is always added here, while Minecraft skips it when the
        // shooter stands on the ground.
        m_20256_(new Vec3((x / len + random.nextGaussian() * 0.0075 * inaccuracy) * velocity + m.f_82479_,
            (y / len + random.nextGaussian() * 0.0075 * inaccuracy) * velocity + m.f_82480_, (z / len + random.nextGaussian() * 0.0075 * inaccuracy) * velocity + m.f_82481_));
        m_146926_(xRot);
        m_146922_(yRot);
    }
}
