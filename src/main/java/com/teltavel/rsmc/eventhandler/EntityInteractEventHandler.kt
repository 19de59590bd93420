package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.entity.npc.Villager
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.NetworkHooks

/**
 * A right click on an entity of a shop's entity type and villager profession opens that shop in place
 * of the entity's own interaction; the server sends the shop's name for the client's menu.
 */
object EntityInteractEventHandler {
    @SubscribeEvent
    fun onEntityInteract(event: PlayerInteractEvent.EntityInteract) {
        val target = event.target
        // Non-villagers have no profession, so they match only shops whose profession is null.
        val profession = (target as? Villager)?.m_7141_()?.m_35571_()
        val shop = EntityShops.values.firstOrNull { it.entityType == target.m_6095_() && it.profession == profession } ?: return
        // Cancelled on both sides, so the entity's own interaction never runs.
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
        // Only the server opens the menu; the client just reports success.
        val player = event.player as? ServerPlayer ?: return
        // The shop name goes into the opening packet so the client can build its menu.
        NetworkHooks.openGui(player, SimpleMenuProvider({ id, inventory, _ -> ContainerShop(id, inventory, shop) }, shop.title)) { it.m_130070_(shop.name) }
    }
}
