// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.level.levelgen.placement;

// kept on average once every chance tries
public class RarityFilter extends PlacementModifier {
    public static RarityFilter m_191900_(int chance) { return new RarityFilter(); }
}
