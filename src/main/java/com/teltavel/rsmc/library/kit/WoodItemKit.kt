/*
 * Defines one wood tier, scaling a single tierValue into skill level, experience, bow durability
 * and item values, and creating the matching blocks and items through a WoodItemKitRegistry that
 * the kit owns. Typed getters look up those registry entries each time they are read, so they only
 * work once registration has filled them. postInit then writes item values, ranged weapon details,
 * construction recipes and guide entries into the builtin data sets. Inside the guide step, the
 * break requirement is registered first and then read back. The companion holds the shared block
 * properties for logs, saplings and leaves.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFence
import com.teltavel.rsmc.block.BlockFenceGate
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.item.getFiremaking
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.item.colors.BowColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject
import kotlin.math.ceil

/**
 * Every derived stat comes from tierValue, and the base ItemKit receives its reciprocal, so
 * tierValue 2.0 passes 0.5f. Both colors go into the farming block's PlantColor, and colors.first
 * tints the seed and the fence gate.
 */
class WoodItemKit(
    name: String,
    val tierValue: Double,
    light: Int,
    val colors: Pair<Int, Int>,
    compost: RegistryObject<Block>,
    placementModifier: PlacementModifier,
    private val featureSupplier: (WoodItemKit) -> RSMCTreeFeature,
    particles: WoodParticles = WoodParticles.empty,
    material: Material = ItemLibrary.material_hard_wood,
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider {

    /**
     * For tierValue 2.0: level = 15, experience = (10 + 15) * 2 = 50, maxUses = 4 * 2 * 50 = 400,
     * usageLevel = 7. toInt truncates, so tierValue 1.5 gives level 7 (from 7.5) and usageLevel 3
     * (from 3.75).
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = (tierValue * 5 + 15) * tierValue
    val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
    val usageLevel = ((tierValue - 1) * 7.5).toInt()

    private val harvestLevel = (tierValue - 1).toInt()
    private val burnTime = (tierValue * 1200).toInt()
    private val hardness = (tierValue * 3).toFloat()

    /**
     * Declared after the derived stats, so those are already set when this partly built kit is
     * handed to the registry, which reads colors while it is being constructed.
     */
    private val register = WoodItemKitRegistry(name, this, material, particles, light, compost)

    private val bowColor = BowColor(colors.first)

    /**
     * The caller's placementModifier comes first, followed by fixed modifiers that include
     * in-square spreading, a biome filter and a block predicate filter. The tree feature itself is
     * only built when the last lambda runs, and it receives this kit.
     */
    val feature = FeatureSet(
        "tree_$materialName", listOf(
            placementModifier,
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),

            BlockPredicateFilter.m_191576_(
                BlockPredicate.m_190399_(
                    Blocks.f_50746_.m_49966_(),
                    BlockPos.f_121853_
                )
            ),

        ),
        { NoneFeatureConfiguration.INSTANCE }, { featureSupplier.invoke(this) }
    )

    /**
     * Each getter calls get() on its registry object on every read and caches nothing, so none of
     * them may be read before registration has filled the entries.
     */
    val log_gen: BlockLogGen get() = register.log_gen.get()
    val log: BlockLog get() = register.log.get()
    val strippedLog: BlockLog get() = register.strippedLog.get()
    val wood: BlockLog get() = register.wood.get()
    val strippedWood: BlockLog get() = register.strippedWood.get()
    val leaves: BlockTreeLeaves get() = register.leaves.get()
    val sapling: BlockSapling get() = register.sapling.get()
    val planks: BlockPlanks get() = register.planks.get()
    val fire: BlockFire get() = register.fire.get()
    val bin: BlockCompostBin get() = register.bin.get()
    val farming: Block get() = register.farming.get()
    val slab: BlockSlab get() = register.slab.get()
    val stairs: BlockStairs get() = register.stairs.get()
    val fence: BlockFence get() = register.fence.get()
    val fence_gate: BlockFenceGate get() = register.fence_gate.get()
    val door: BlockDoor get() = register.door.get()
    val altar: BlockPrayerAltar get() = register.altar.get()

    override val seed: Item get() = register.seed.get()

    val unstrung_shortbow: Item get() = register.unstrung_shortbow.get()

    val unstrung_longbow: Item get() = register.unstrung_longbow.get()

    private val bowProps get() = getProps(ItemGroups.rangedWeapons).m_41503_(maxUses).setNoRepair()

    val shortbow: ItemDecoratableProjectileLauncher get() = register.shortbow.get()

    val longbow: ItemDecoratableProjectileLauncher get() = register.longbow.get()

    /**
     * Builds a new WoodTreeData on every read.
     */
    val plantData get() = WoodTreeData(this)

    // Experience and nail count scale with the multiplier; nails are rounded up.
    private fun Constructions.construction(
        block: Block,
        exp: Double,
        nails: Double,
        multiplier: Double,
        prefab: Boolean = false
    ) {
        // The required level is always the kit's level and the material key is always "wood". With
        // expPerPlank 25, nailPerPlank 4 and multiplier 1.5, this adds 37.5 experience and
        // ceil(6.0) = 6 nails.
        addConstruction(block, level, exp * multiplier, "wood", ceil(nails * multiplier).toInt(), prefab)
    }

    /**
     * Runs in four steps: item values, then ranged weapon details, then construction entries, and
     * last the guides.
     */
    override fun postInit() {
        ItemValues.builtin {
            // For tierValue 2.0 the seed gets 32 and the log 40. The later lines are all scaled
            // from the log and strippedLog entries (wood at four thirds, planks at nine
            // fortieths), so they have to stay below the log line.
            seed += (tierValue * 16).toInt()
            log += (tierValue * 20).toInt()
            strippedLog += log
            wood += log * 4 / 3
            strippedWood += strippedLog * 4 / 3
            planks += log * 9 / 40
        }

        weapons()
        construction()
        addGuides()
    }

    private fun weapons() {
        EquipmentDetails.builtin {
            // The ranged details are derived from this kit and registered under the ranged combat
            // type.
            CombatTypes.ranged(rangedWeaponDetails(this@WoodItemKit))
        }
    }

    private fun construction() {
        // One plank's worth is half the tier's experience and two nails per tier, and each piece
        // scales that by its multiplier. For example, with tierValue 2 the bin at 7/3 needs
        // ceil(9.33) = 10 nails. Only planks are registered as prefab.
        val expPerPlank = experience * 0.5
        val nailPerPlank = tierValue * 2

        Constructions.builtin {
            construction(planks, expPerPlank, nailPerPlank, 1.0, true)
            construction(slab, expPerPlank, nailPerPlank, 0.5, false)
            construction(stairs, expPerPlank, nailPerPlank, 1.5, false)
            construction(fence, expPerPlank, nailPerPlank, 4.0 / 3.0, false)
            construction(fence_gate, expPerPlank, nailPerPlank, 2.0, false)
            construction(door, expPerPlank, nailPerPlank, 2.0, false)
            construction(altar, expPerPlank, nailPerPlank, 1.0, false)
            construction(bin, expPerPlank, nailPerPlank, 7.0 / 3.0, false)
        }
    }

    private fun addGuides() {
        // Registers the woodcutting requirement for the generated log's item. The Guides block
        // below reads it back through getBreakRequirement, so this block has to run first.
        BreakRequirements.builtin {
            set(
                log_gen.m_5456_(), SkillRequirements()
                    .require(Skills.WOODCUTTING, level, experience)
            )
        }

        Guides.builtin {
            // requirement is reused for three sources, and a null result just skips that guide.
            // The log stack is shown for both the woodcutting and the firemaking entries.
            var requirement = log_gen.getBreakRequirement()

            requirement?.let {
                addGuidesFromRequirements(getStack(log), it, "woodcutting.logs")
            }

            requirement = log.getFiremaking()?.requirements

            requirement?.let {
                addGuidesFromRequirements(getStack(log), it, "firemaking.logs")
            }

            requirement = fire.requirements

            requirement?.let {
                addGuidesFromRequirements(getStack(fire), it, "cooking.fires")
            }

            // Equipment guides are added for the strung bows only.
            addEquipmentGuidesForItem(shortbow, "wielding", "guide.ranged.category.shortbows")
            addEquipmentGuidesForItem(longbow, "wielding", "guide.ranged.category.longbows")
        }
    }

    companion object {

        /**
         * woodProps is the common base. logProps adds the given hardness, and conProps fixes the
         * material and uses a hardness of 4f.
         */
        private fun woodProps(material: Material) = BlockBehaviour.Properties.m_60939_(material)
            .m_60918_(SoundType.f_56736_)
            .m_60999_()

        internal fun logProps(material: Material, hardness: Float) =
            woodProps(material)
                .m_60913_(hardness, 10000f)

        /**
         * Because this is a getter, each read builds new properties. SAPLING_PROPERTIES and
         * LEAVES_PROPERTIES, by contrast, are single instances created once with the companion.
         */
        internal val conProps
            get() = logProps(Material.f_76320_, 4f)

        internal val SAPLING_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .m_60918_(SoundType.f_56740_)
            .m_60910_()
            .m_60977_()

        internal val LEAVES_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76274_)
            .m_60918_(SoundType.f_56740_)
            .m_60913_(0.3F, 10000F)
            .m_60955_()
    }
}
