package com.teltavel.rsmc.data

import com.teltavel.rsmc.LoadedMod
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.player.Player
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CooldownTest {
    init { LoadedMod.load() }

    @Test
    fun `a cooldown holds for its ticks, per key`() {
        val l = ServerLevel()
        val p = Player(l)
        assertFalse(useCooldown(p, "a", 3))
        assertFalse(useCooldown(p, "b", 3))
        repeat(2) { l.m_46463_() }
        assertTrue(useCooldown(p, "a", 3))
        l.m_46463_()
        assertFalse(useCooldown(p, "a", 3))
        assertTrue(useCooldown(p, "a", 3))
    }
}
