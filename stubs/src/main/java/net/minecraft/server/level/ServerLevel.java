// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel() { super(false); }
    public ServerLevel m_6018_() { return this; }
}
