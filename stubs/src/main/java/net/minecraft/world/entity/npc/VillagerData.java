// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.npc;

// Only the profession: the villager type and level are not used here.
public class VillagerData {
    private final VillagerProfession profession;

    VillagerData(VillagerProfession profession) { this.profession = profession; }
    public VillagerProfession m_35571_() { return profession; }
    public VillagerData m_35565_(VillagerProfession profession) { return new VillagerData(profession); }
}
