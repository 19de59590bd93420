/*
 * Text drawing helpers for screens.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.network.chat.Component

object ScreenUtils {
    // Centred on x, without shadow
    fun drawCenteredString(font: Font, poses: PoseStack, text: Component, x: Int, y: Int, color: Int) {
        // Subtracts half the text width from x: width 41 at x 100 draws from 80, since integer
        // division floors 41/2 to 20.
        font.m_92889_(poses, text, (x - font.m_92852_(text) / 2).toFloat(), y.toFloat(), color)
    }
}
