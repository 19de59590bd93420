package com.teltavel.rsmc.plugins.builtin.spells

import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

/**
 * Sends [message] once, on the client ("remote") side.
 */
fun LivingEntity.sendRemoteMessage(message: Component) {
    // A call on the server side does nothing, so calling on both sides sends the message once.
    if (level.isClientSide) sendMessage(message, Util.NIL_UUID)
}
