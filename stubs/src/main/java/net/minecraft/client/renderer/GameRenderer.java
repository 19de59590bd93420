// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance f_172635_ = new ShaderInstance();

    public static ShaderInstance m_172817_() { return f_172635_; }
}
