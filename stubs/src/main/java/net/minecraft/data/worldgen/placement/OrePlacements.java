// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

// Only the keys: the vanilla placed features themselves are not built here (unbound holders).
public class OrePlacements {
    public static final Holder<PlacedFeature> f_195333_ = of("ore_coal_lower");
    public static final Holder<PlacedFeature> f_195332_ = of("ore_coal_upper");
    public static final Holder<PlacedFeature> f_195313_ = of("ore_copper_large");
    public static final Holder<PlacedFeature> f_195312_ = of("ore_copper");
    public static final Holder<PlacedFeature> f_195334_ = of("ore_iron_upper");
    public static final Holder<PlacedFeature> f_195335_ = of("ore_iron_middle");
    public static final Holder<PlacedFeature> f_195336_ = of("ore_iron_small");
    public static final Holder<PlacedFeature> f_195338_ = of("ore_gold");
    public static final Holder<PlacedFeature> f_195317_ = of("ore_gold_deltas");
    public static final Holder<PlacedFeature> f_195337_ = of("ore_gold_extra");
    public static final Holder<PlacedFeature> f_195339_ = of("ore_gold_lower");
    public static final Holder<PlacedFeature> f_195319_ = of("ore_gold_nether");
    public static final Holder<PlacedFeature> f_195340_ = of("ore_redstone");
    public static final Holder<PlacedFeature> f_195302_ = of("ore_redstone_lower");
    public static final Holder<PlacedFeature> f_195318_ = of("ore_quartz_deltas");
    public static final Holder<PlacedFeature> f_195320_ = of("ore_quartz_nether");
    public static final Holder<PlacedFeature> f_195303_ = of("ore_diamond");
    public static final Holder<PlacedFeature> f_195304_ = of("ore_diamond_large");
    public static final Holder<PlacedFeature> f_195305_ = of("ore_diamond_buried");
    public static final Holder<PlacedFeature> f_195306_ = of("ore_lapis");
    public static final Holder<PlacedFeature> f_195307_ = of("ore_lapis_buried");
    public static final Holder<PlacedFeature> f_195309_ = of("ore_emerald");

    /**
     * Each holder is keyed in the placed-feature registry with a null value, so reading it gives
     * null rather than the vanilla ore placement.
     */
    private static Holder<PlacedFeature> of(String id) { return new Holder.Reference<>(ResourceKey.m_135785_(Registry.f_194567_, new ResourceLocation(id)), null); }
}
