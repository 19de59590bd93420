// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    /**
     * Lacks cartographer, cleric, nitwit and shepherd, which Minecraft also defines.
     */
    public static final VillagerProfession f_35585_ = new VillagerProfession("none"), f_35586_ = new VillagerProfession("armorer"),
        f_35587_ = new VillagerProfession("butcher"), f_35590_ = new VillagerProfession("farmer"), f_35591_ = new VillagerProfession("fisherman"),
        f_35592_ = new VillagerProfession("fletcher"), f_35593_ = new VillagerProfession("leatherworker"), f_35594_ = new VillagerProfession("librarian"),
        f_35595_ = new VillagerProfession("mason"), f_35598_ = new VillagerProfession("toolsmith"), f_35599_ = new VillagerProfession("weaponsmith");
    private final String name;

    private VillagerProfession(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
