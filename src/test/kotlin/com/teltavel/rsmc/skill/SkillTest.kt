/*
 * Checks how experience becomes levels and how skill requirements are met, using one player built
 * on the stub level. JUnit makes a new instance for each test, so each test gets its own player.
 * Chat is read back through args, so every message assertion sees all messages the test has caused
 * so far, in order.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SkillTest {
    init { LoadedMod.load() }
    val p = Player(Level(true))
    fun skill(b: SkillBase) = p.getRsmc().skills[b]
    /**
     * Reduces each message to its translation key and last argument. A message that is not a
     * TranslatableComponent, or one with no arguments, throws here.
     */
    val args get() = p.messages.map { (it as TranslatableComponent).let { m -> listOf(m.key) + m.args.last() } }

    @Test
    fun `levels follow the experience table, effects cap at 99, cooldowns shrink`() {
        val f = skill(Skills.FARMING)
        f.addXP(82.9, p)
        assertEquals(1, f.currentLevel)
        f.addXP(0.1, p)
        assertEquals(2, f.currentLevel)
        f.addXP(13034431.0 - 83, p)
        assertEquals(99, f.effectiveLevel)
        assertEquals(20, f.getCooldown(40))
        f.addXP(104273167.0 - 13034431, p)
        assertEquals(120, f.currentLevel)
        assertEquals(99, f.effectiveLevel)
        // One addXP that crosses many levels sends a single message with the level reached: the
        // jump from 2 straight to 99 gives one entry, not 97.
        assertEquals(listOf(listOf("info.skill.level_up", 2), listOf("info.skill.level_up", 99), listOf("info.skill.level_up", 120)), args)
    }

    @Test
    fun `requirements keep one entry a skill, need all, tell the client what is missing, grant experience`() {
        // The second FARMING call keeps one entry, so after applyAll canAccess needs level 2
        // rather than 50.
        val r = SkillRequirements().require(Skills.FARMING, 50, 1.0).require(Skills.FARMING, 2, 50.0).require(Skills.COOKING, 1)
        val server = Player(ServerLevel())
        assertFalse(r.checkAndNotify(server))
        assertTrue(server.messages.isEmpty())
        assertFalse(r.checkAndNotify(p))
        r.applyAll(p, 2.0)
        assertEquals(0.0, skill(Skills.COOKING).experience)
        assertTrue(r.canAccess(p))
        assertTrue(r.checkAndNotify(p))
        assertFalse(r.require(Skills.MINING, 2).canAccess(p))
        assertEquals(listOf(listOf("info.skill.level_required", 2), listOf("info.skill.level_up", 2)), args)
        // The same total experience passes this SkillData form at 100 but fails the plain
        // require(FARMING, 100) below.
        val virtual = SkillRequirements().require(SkillData(Skills.FARMING, 100, 0.0, SkillData.currentLevel))
        skill(Skills.FARMING).addXP(14391160.0, p)
        assertTrue(virtual.canAccess(p))
        assertFalse(SkillRequirements().require(Skills.FARMING, 100).canAccess(p))
    }
}
