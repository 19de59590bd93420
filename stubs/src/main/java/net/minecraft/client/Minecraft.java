// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

// The client of this process is the one made last.
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    /**
     * Stores only; Minecraft also initialises the new screen.
     */
    public void m_91152_(Screen screen) { f_91080_ = screen; }
}
