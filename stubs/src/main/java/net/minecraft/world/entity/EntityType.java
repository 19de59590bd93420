// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<Villager> f_20492_ = vanilla("villager");
    public static final EntityType<Entity> BAT = vanilla("bat"), WITHER_SKELETON = vanilla("wither_skeleton"), ZOMBIFIED_PIGLIN = vanilla("zombified_piglin");
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> vanilla(String id) {
        EntityType<T> t = new EntityType<>(null);
        t.setRegistryName(new ResourceLocation(id));
        return t;
    }

    /**
     * A type made by vanilla() has no factory, so creating from it fails here, while Minecraft
     * builds the entity.
     */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        // category and size only matter to spawning and collision, which the stand-in has not
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory); }
    }
}
