// Plain stand-in for Minecraft/Forge, which can't be had here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

// Nothing is drawn: the shader state is only recorded.
public class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_157427_(Supplier<ShaderInstance> s) { shader = s; }

    public static void m_157429_(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }

    public static void m_157456_(int slot, ResourceLocation texture) { shaderTextures[slot] = texture; }
}
