// Plain stand-in for Minecraft/Forge, which can't be had here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

// Nothing is drawn: only the shader textures are recorded.
public class RenderSystem {
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_157427_(Supplier<ShaderInstance> s) { }

    public static void m_157429_(float r, float g, float b, float a) { }

    public static void m_157456_(int slot, ResourceLocation texture) { shaderTextures[slot] = texture; }
}
