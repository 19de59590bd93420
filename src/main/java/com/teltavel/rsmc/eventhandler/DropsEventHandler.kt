package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.item.DropCleaner
import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * A mob with a variant, killed by a player, also drops the variant's drops, rolled for the player
 * and cleaned by CleanDropsEvent and the drop cleaners in the player's inventory.
 */
object DropsEventHandler {
    @SubscribeEvent
    fun onDrops(event: LivingDropsEvent) {
        // Only deaths whose source is a player; others keep just their normal drops.
        val player = event.source.m_7639_() as? Player ?: return
        val mob = event.entityLiving
        // Variants are keyed by the registry path alone, without namespace.
        val variant = MobVariants[mob.m_6095_().registryName!!.path] ?: return
        val context = DropTableContext(player, DropSource.COMBAT)
        val clean = CleanDropsEvent(player, context, variant.drops.flatMap { it.getDrops(context) }.toMutableList())
        // Listeners change items before the inventory cleaners run.
        MinecraftForge.EVENT_BUS.post(clean)
        val inventory = player.m_150109_()
        (0 until inventory.m_6643_()).map { inventory.m_8020_(it).m_41720_() }.filterIsInstance<DropCleaner>().forEach { it.clean(clean) }
        // Added beside the mob's own drops, at the mob's position.
        clean.items.forEach { event.drops.add(ItemEntity(mob.f_19853_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), it)) }
    }
}
