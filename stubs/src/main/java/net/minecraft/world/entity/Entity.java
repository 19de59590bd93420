// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Records the messages and the damage it receives.
public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    public Level f_19853_;
    protected double x, y, z;
    protected float xRot, yRot, eyeHeight;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public final List<Component> messages = new ArrayList<>();
    public final List<Map.Entry<DamageSource, Float>> damage = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) { this.type = type; f_19853_ = level; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Level getLevel() { return f_19853_; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public boolean m_6469_(DamageSource source, float amount) { return damage.add(Map.entry(source, amount)); }
    public void m_6352_(Component message, UUID sender) { messages.add(message); }
    public void sendMessage(Component message, UUID sender) { m_6352_(message, sender); }
}
