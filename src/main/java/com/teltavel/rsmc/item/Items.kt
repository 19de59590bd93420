package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.BlockCompost
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

// Planted on compost: places the plant's farming block above it, owned by the planter.
class ItemSeed(properties: Properties, val color: Int) : Item(properties) {
    override fun m_6225_(context: UseOnContext): InteractionResult {
        val world = context.m_43725_()
        val player = context.m_43723_()
        val pos = context.m_8083_().m_6630_(1)
        val plant = PlantDatas.findBySeed(this)
        if (plant == null || world.m_8055_(context.m_8083_()).m_60734_() !is BlockCompost || !world.m_46859_(pos)) return InteractionResult.PASS
        if (!plant.plantSeed.checkAndNotify(player)) return InteractionResult.FAIL
        if (!world.f_46443_) {
            world.m_46597_(pos, plant.block.m_49966_())
            (world.m_7702_(pos) as? TileEntityFarming)?.owner = player.m_20148_()
            plant.plantSeed.applyAll(player)
            context.m_43722_().m_41774_(1)
        }
        return InteractionResult.SUCCESS
    }
}

class ItemBanknote(properties: Properties) : Item(properties) {
    companion object {
        // A count that fits one stack of the item stays a plain stack; more becomes a note of one item and the count.
        fun tryNote(item: ItemStack, count: Int): ItemStack {
            if (count <= item.m_41741_()) return item.m_41777_().apply { m_41764_(count) }
            return ItemStack(ItemLibrary.item_banknote.get()).apply {
                m_41784_().m_128365_("item", item.m_41777_().apply { m_41764_(1) }.m_41739_(CompoundTag()))
                m_41784_().m_128405_("count", count)
            }
        }

        fun getNoted(stack: ItemStack): ItemStack {
            val tag = stack.m_41783_()?.takeIf { it.m_128441_("item") } ?: return ItemStack.EMPTY
            return ItemStack.m_41712_(tag.m_128469_("item")).apply { m_41764_(tag.m_128451_("count")) }
        }
    }
}

class ItemFruit(properties: Properties, kit: FruitItemKit) : Item(properties) {
    val requirements = SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience)
}

class ItemHerb(val kit: HerbItemKit) : Item(getProps(ItemGroups.farming))

// Using a grimy herb cleans one into the kit's clean herb.
class ItemHerbGrimy(private val kit: HerbItemKit) : Item(getProps(ItemGroups.farming)) {
    val requirements = SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience)

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail
        if (world.f_46443_) return stack.success
        requirements.applyAll(player)
        stack.m_41774_(1)
        val clean = kit.clean.stack
        if (stack.m_41619_()) return clean.success
        if (!player.m_150109_().m_36054_(clean)) player.m_36176_(clean, false)
        return stack.success
    }
}

class ItemPotion(properties: Properties) : Item(properties) {
    fun makePotion(effect: String, color: Int, staticPotency: Int, dynamicPotency: Double) = ItemStack(this).apply {
        m_41784_().m_128359_("effect", effect)
        m_41784_().m_128405_("color", color)
        m_41784_().m_128405_("staticPotency", staticPotency)
        m_41784_().m_128347_("dynamicPotency", dynamicPotency)
    }
}

class ItemJewelry(properties: Properties) : Item(properties) {
    fun getItem(metal: CraftingItemKit, gem: GemItemKit) = ItemStack(this).apply {
        m_41784_().m_128359_("metal", metal.materialName)
        m_41784_().m_128359_("gem", gem.materialName)
    }
}

class ItemStaff(properties: Properties) : Item(properties) {
    fun getItem(wood: WoodItemKit) = ItemStack(this).apply { m_41784_().m_128359_("wood", wood.materialName) }
}

class ItemElementalStaff(properties: Properties) : Item(properties) {
    fun getItem(wood: WoodItemKit, rune: RuneItemKit) = ItemStack(this).apply {
        m_41784_().m_128359_("wood", wood.materialName)
        m_41784_().m_128359_("rune", rune.materialName)
    }
}

class ItemNail(properties: Properties, val power: Int) : Item(properties)

class ItemTalisman(properties: Properties) : Item(properties)
