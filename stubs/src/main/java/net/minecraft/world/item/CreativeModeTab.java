// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    // the label is only shown in the creative screen
    public CreativeModeTab(String label) { }
    public abstract ItemStack m_6976_();
}
