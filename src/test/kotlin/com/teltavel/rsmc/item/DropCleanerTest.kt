/*
 * Tests the DropCleaner items by calling clean directly on a CleanDropsEvent and by posting
 * LivingDropsEvent for a mob. The recycler turns combat equipment into scrap of its material
 * family, and the seedicide turns seeds the killer can use into Farming experience.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.LoadedMod
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropSource.COMBAT
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Crop
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DropCleanerTest {
    init { LoadedMod.load() }

    private val player = Player(Level(false))
    private fun item(name: String) = ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", name))!!
    /**
     * Copies the drops into a mutable list, runs the named item's DropCleaner on it, and returns
     * the clean result together with the list as changed in place.
     */
    private fun clean(cleaner: String, source: DropSource, vararg drops: ItemStack): Pair<Boolean, List<ItemStack>> {
        val items = drops.toMutableList()
        return (item(cleaner) as DropCleaner).clean(CleanDropsEvent(player, DropTableContext(player, source), items)) to items
    }
    private fun List<ItemStack>.counts() = map { it.m_41720_() to it.m_41613_() }

    @Test
    fun recyclerTurnsCombatEquipmentIntoScrap() {
        val bones = ItemLibrary.common_bones.stack
        val (done, items) = clean("item_recycler", COMBAT, Metal.bronze.platelegs.stack, Metal.bronze.sword.stack, bones)
        assertTrue(done)
        // 10 units a resource, twice: 7 bars of platelegs give 140 scrap, the sword's 2 bars 40
        val scrap = Metal.bronze.scrap
        // The bones stay first. The platelegs' 140 scrap come as stacks of 64, 64 and 12, and the
        // sword's 40 follow.
        assertEquals(listOf(ItemLibrary.common_bones to 1, scrap to 64, scrap to 64, scrap to 12, scrap to 40), items.counts())
    }

    @Test
    fun recyclerRules() {
        val legs = Metal.bronze.platelegs.stack
        // Only COMBAT drops are recycled: for FISHING, clean returns false and the list is
        // unchanged.
        assertEquals(false to listOf(legs), clean("item_recycler", DropSource.FISHING, legs))
        val gem = ItemLibrary.Gem.opal
        val leather = ItemLibrary.Leather.common
        // Gem and leather armor each become 40 of their own family's scrap.
        assertEquals(listOf(gem.scrap to 40, leather.scrap to 40),
            clean("item_recycler", COMBAT, gem.armorItems[0].stack, leather.armorItems[0].stack).second.counts())
        // a made item of no scrap family is removed with nothing in its place
        assertEquals(false to listOf<ItemStack>(), clean("item_recycler", COMBAT, ItemLibrary.Wood.common.shortbow.stack))
    }

    @Test
    fun seedicideCarriedByTheKillerTurnsAccessibleSeedsAmongTheVariantsDropsIntoFarmingExperience() {
        val farming = player.getRsmc().skills[Skills.FARMING]
        farming.addXP(388.0, player)
        player.m_150109_().m_36054_(item("item_seedicide").stack)
        val skeleton = MobVariants["wither_skeleton"]!!
        // The wither skeleton variant is swapped for one that drops 10 onion seeds, 1 onion seed
        // and 1 snapegrass seed. MobVariants is shared, so the finally block puts the real variant
        // back.
        MobVariants["wither_skeleton"] = MobVariants.Builder().apply {
            listOf(Crop.onion.seed.drops(10), Crop.onion.seed.drops(), Crop.snapegrass.seed.drops()).forEach(::drop)
        }.getVariant("wither_skeleton", skeleton.entityTypes)
        try {
            @Suppress("UNCHECKED_CAST")
            val mob = object : Monster(EntityType.WITHER_SKELETON as EntityType<Monster>, player.f_19853_) {}
            val drops = mutableListOf(ItemEntity(player.f_19853_, 0.0, 0.0, 0.0, Items.f_42500_.stack))
            val kill = { source: DamageSource -> MinecraftForge.EVENT_BUS.post(LivingDropsEvent(mob, source, drops, 0, true)) }
            // A DamageSource.f_19305_ death adds nothing, so only the bone remains.
            kill(DamageSource.f_19305_)
            assertEquals(1, drops.size)
            kill(EntityDamageSource("player", player))
            // level 5 gets onion seeds, not level 33 snapegrass; each stack gives 2 * 6.75 whatever its count
            assertEquals(listOf(Items.f_42500_ to 1, Crop.snapegrass.seed to 1), drops.map { it.m_32055_() }.counts())
            // The two onion stacks give 13.5 each, 27.0 in all; the stack of 10 gives no more than
            // the stack of 1.
            assertEquals(388.0 + 27.0, farming.experience)
        } finally {
            MobVariants["wither_skeleton"] = skeleton
        }
    }
}
