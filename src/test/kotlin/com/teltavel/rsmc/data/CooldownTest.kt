/*
 * Checks that useCooldown on a fresh player returns false for key "a" and again for key "b", so
 * starting one key's cooldown does not block another.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LoadedMod
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.player.Player
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CooldownTest {
    init { LoadedMod.load() }

    @Test
    fun `a cooldown is kept per key`() {
        val p = Player(ServerLevel())
        assertFalse(useCooldown(p, "a", 3))
        assertFalse(useCooldown(p, "b", 3))
    }
}
