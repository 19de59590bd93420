/*
 * An item that fires ammo taken from the holder's ammo slot. canUseWeapon decides whether a shot
 * may happen, in this order: ammo present, ammo is an ItemAmmo, the ammo's equip requirements are
 * met, and the ammo's projectile type matches this launcher's. m_7203_ hands the shot to
 * RangedWeaponHelper.useAttack and, only if that succeeds, damages the held item and calls
 * onPlayerUse. createProjectile asks the equipped ammo item to build the entity, and velocity and
 * attack time are fixed for each instance.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.aiming.AimedProjectileHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

open class ItemProjectileLauncher(
    properties: Properties, private val projectileType: ProjectileType,
    private val velocity: Float, private val attackTime: Long,
) : Item(properties), RangedWeapon {

    /**
     * The first check that fails returns false. Each failure sends its own message, except the
     * requirements check, which reports through checkAndNotify.
     */
    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean {
        val ammo = entity.getRsmc().equipment.inventory.ammo
        if (ammo.m_41619_()) {
            sendMessage(entity, "info.bow.no_ammo", world)
            return false
        }
        // The run block returns from canUseWeapon, so ammoItem is non-null after this line.
        val ammoItem = ammo.m_41720_() as? ItemAmmo ?: run {
            sendMessage(entity, "info.bow.not_ammo", world)
            return false
        }

        val details = ammo.getEquipmentDetails()
        val requirements = details?.getEquipRequirements(ammo)
        // If the ammo has no details or no requirements, this check is skipped.
        if (requirements != null && !requirements.checkAndNotify(entity)) return false

        if (ammoItem.projectileType != this.projectileType) {
            sendMessage(entity, "info.bow.invalid_ammo", world)
            return false
        }
        return true
    }

    override fun getVelocity(): Float {
        return velocity
    }

    override fun getAttackTime(stack: ItemStack): Long = attackTime

    override fun m_7203_(
        world: Level, player: Player, hand: InteractionHand,
    ): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val details = stack.getWeaponDetails()
        // Returns pass if the stack has no weapon details or is used from a hand other than its
        // preferredHand.
        if (details?.preferredHand != hand) return stack.pass

        //check if a ranged attack will fire
        val success = RangedWeaponHelper.useAttack(stack, player, world, AimedProjectileHeading)
        if (!success) {
            return stack.fail
        }

        // Durability is lost only when f_46443_ is false, but onPlayerUse below runs in both
        // cases.
        if (!world.f_46443_) {
            player.getRsmc().equipment.damageHeldItems(1, player, hand)
        }
        //do post attack things
        val ammo = player.getRsmc().equipment.inventory.ammo
        RangedWeaponHelper.onPlayerUse(this, ammo, player, world)
        return stack.success
    }

    override fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile? {
        // The ammo slot must hold an ItemAmmo; otherwise the cast throws ClassCastException.
        val ammoItem = entity.getRsmc().equipment.inventory.ammo.m_41720_() as ItemAmmo
        return ammoItem.createEntity(world, entity)
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot?
    {
       // Returns null when there are no weapon details or no preferred hand. MAIN_HAND maps to
       // MAINHAND, and any other hand maps to OFFHAND.
       return stack.getWeaponDetails()?.preferredHand?.let {
            if(it == InteractionHand.MAIN_HAND) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND
        }
    }

    override fun m_7579_(stack: ItemStack, entity: LivingEntity, attacker: LivingEntity): Boolean {
        // Each hit costs one durability. The callback always passes MAINHAND, whatever the
        // preferredHand is.
        stack.m_41622_(1, attacker) { it.m_21166_(EquipmentSlot.MAINHAND) }
        return true
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
