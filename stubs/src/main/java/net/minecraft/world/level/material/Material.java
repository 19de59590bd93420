// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.material;

// Materials are only compared by identity here; their flags and map colours are not used.
public final class Material {
    public static final Material f_76274_ = new Material(), f_76278_ = new Material(), f_76300_ = new Material(), f_76320_ = new Material(), f_76314_ = new Material();

    public static class Builder {
        public Builder(MaterialColor color) { }
        public Material m_76359_() { return new Material(); }
    }
}
