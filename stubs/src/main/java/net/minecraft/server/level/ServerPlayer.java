// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

// Menus it opens are numbered 1 to 100 in turn.
public class ServerPlayer extends Player {
    public int f_8940_;

    public ServerPlayer(ServerLevel level) { super(level); }
    public void m_9217_() { f_8940_ = f_8940_ % 100 + 1; }
}
