/*
 * Queues the mod's entity types and block entity types on two deferred registers and hands both to
 * the mod bus. Each Entry queues one monster type as soon as it is built. Top-level entries are
 * built with the object, while those inside the nested dragon objects wait until register touches
 * them. Block entity types look up their valid blocks only when their supplier runs.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.entity.EntityMonster
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object EntityLibrary {
    private val ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "rsmc")
    private val BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "rsmc")

    /**
     * The nested families are touched first so their types are queued before the event fires.
     */
    fun register(bus: IEventBus) {
        // The list is thrown away; building it only forces both nested objects to initialize,
        // because a Kotlin object is otherwise set up on first access and its entries would miss
        // the calls below.
        listOf(ChromaticDragons, MetalDragons)
        ENTITIES.register(bus)
        BLOCK_ENTITIES.register(bus)
    }

    /**
     * Block entity types, valid for every registered block of class B (blocks fire first).
     */
    private inline fun <T : BlockEntity, reified B : Block> tile(name: String, factory: BlockEntityType.BlockEntitySupplier<T>): RegistryObject<BlockEntityType<T>> =
        BLOCK_ENTITIES.register(name) {
            // This runs inside the supplier, so the block list is read at registration time. Every
            // registered block that is an instance of B is included, and if there is none the type
            // gets an empty block array.
            BlockEntityType.Builder.m_155273_(factory, *ForgeRegistries.BLOCKS.values.filterIsInstance<B>().toTypedArray()).m_58966_(null)
        }

    /**
     * B picks the blocks: this type covers every registered BlockCompostBin, the next every
     * BlockFarming, and the last every BlockFire.
     */
    val tileCompostBin: RegistryObject<BlockEntityType<TileEntityCompostBin>> = tile<TileEntityCompostBin, BlockCompostBin>("compost_bin", BlockEntityType.BlockEntitySupplier(::TileEntityCompostBin))
    val tileFarming: RegistryObject<BlockEntityType<TileEntityFarming>> = tile<TileEntityFarming, BlockFarming>("farming", BlockEntityType.BlockEntitySupplier(::TileEntityFarming))
    val tileFire: RegistryObject<BlockEntityType<TileEntityFire>> = tile<TileEntityFire, BlockFire>("fire", BlockEntityType.BlockEntitySupplier(::TileEntityFire))

    /**
     * Each Entry queues one EntityMonster type in the MONSTER category, sized from width and
     * height, and passes name to the final builder call as well.
     */
    class Entry(name: String, width: Float, height: Float) {
        val entityType: RegistryObject<EntityType<EntityMonster>> = ENTITIES.register(name) {
            EntityType.Builder.m_20704_<EntityMonster>({ type, level -> EntityMonster(type, level) }, MobCategory.MONSTER)
                .m_20699_(width, height).m_20712_(name)
        }
    }

    class DragonFamily(name: String) {
        /**
         * For "green" this queues green_dragon at 3 by 2.5 and baby_green_dragon at 1.5 by 1.2.
         */
        val adult = Entry("${name}_dragon", 3f, 2.5f)
        val baby = Entry("baby_${name}_dragon", 1.5f, 1.2f)
    }

    /**
     * Shared by thrown weapons and ammunition.
     */
    val projectile: RegistryObject<EntityType<EntityProjectile>> = ENTITIES.register("projectile") {
        // Unlike the Entry monsters, this type uses MobCategory.MISC and a fixed 0.5 by 0.5 size.
        EntityType.Builder.m_20704_<EntityProjectile>({ type, level -> EntityProjectile(type, level) }, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f).m_20712_("projectile")
    }

    val gargoyle = Entry("gargoyle", 0.8f, 2f)
    val lesser_demon = Entry("lesser_demon", 1f, 2.5f)
    val greater_demon = Entry("greater_demon", 1f, 2.5f)
    val black_demon = Entry("black_demon", 1f, 2.5f)
    val abyssal_demon = Entry("abyssal_demon", 1f, 2.5f)
    val goblin = Entry("goblin", 0.6f, 1.4f)

    object ChromaticDragons {
        val green = DragonFamily("green")
        val blue = DragonFamily("blue")
        val red = DragonFamily("red")
        val black = DragonFamily("black")
    }

    /**
     * These are adult entries only, so the six metal dragons have no baby type.
     */
    object MetalDragons {
        val bronze = Entry("bronze_dragon", 3f, 2.5f)
        val iron = Entry("iron_dragon", 3f, 2.5f)
        val steel = Entry("steel_dragon", 3f, 2.5f)
        val mithril = Entry("mithril_dragon", 3f, 2.5f)
        val adamant = Entry("adamant_dragon", 3f, 2.5f)
        val rune = Entry("rune_dragon", 3f, 2.5f)
    }
}
