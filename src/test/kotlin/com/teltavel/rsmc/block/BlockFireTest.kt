package com.teltavel.rsmc.block

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlockFireTest {
    init { LoadedMod.load() }
    val wood = ItemLibrary.Wood
    val s = ServerLevel()
    val p = Player(s)
    fun hold(stack: ItemStack) = stack.also { p.m_21008_(InteractionHand.MAIN_HAND, it) }
    fun fire() = s.m_46597_(pos, wood.common.fire.m_49966_())

    @Test
    fun `a log feeds the fire once per cooldown when the firemaking level allows`() {
        fire()
        val logs = hold(wood.common.log.stack(3))
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        s.click(p)
        assertEquals(2, logs.m_41613_())
        assertEquals(24.0, p.getRsmc().skills[Skills.FIREMAKING].experience)
        s.tick(40)
        s.click(p)
        assertEquals(1, logs.m_41613_())
        val oak = hold(wood.oak.log.stack)
        s.tick(40)
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        assertEquals(1, oak.m_41613_())
    }

    @Test
    fun `cooking on the fire gives the cooked or burnt item`() {
        CookingRecipes[Items.f_42579_] = CookingRecipe(SkillRequirements().require(Skills.COOKING, 0, 30.0), Items.f_42414_, Items.f_42398_, 1.0)
        CookingRecipes[Items.f_42581_] = CookingRecipe(SkillRequirements(), Items.f_42414_, Items.f_42398_, -0.01)
        fire()
        val beef = hold(Items.f_42579_.stack(2))
        assertEquals(InteractionResult.SUCCESS, s.click(p))
        assertEquals(1, beef.m_41613_())
        assertEquals(Items.f_42414_, p.m_150109_().m_8020_(1).m_41720_())
        assertEquals(30.0, p.getRsmc().skills[Skills.COOKING].experience)
        hold(Items.f_42581_.stack)
        s.click(p)
        assertEquals(Items.f_42398_, p.m_150109_().m_8020_(0).m_41720_())
        hold(Items.f_42620_.stack)
        assertEquals(InteractionResult.FAIL, s.click(p))
        s.m_46597_(pos, wood.magic.fire.m_49966_())
        hold(Items.f_42579_.stack)
        assertEquals(InteractionResult.FAIL, s.click(p))
    }

    @Test
    fun `fire burns whoever touches it and goes out when its time runs out`() {
        fire()
        wood.common.fire.m_7892_(s.m_8055_(pos), s, pos, p)
        assertEquals(DamageSource.f_19305_ to 1f, p.damage.single().let { it.key to it.value })
        s.tick(1199)
        assertEquals(wood.common.fire, s.m_8055_(pos).m_60734_())
        s.tick(1)
        assertEquals(Blocks.f_50016_, s.m_8055_(pos).m_60734_())
    }
}
