/*
 * Registers the built-in hunter traps in HunterTraps: five deadfalls, one per leather kit, and six
 * coloured bird snares. Each gets a Hunter skill requirement, an icon, a guide from makeGuide and
 * a drop of its item plus raw meat and bones, gated by a SkillRequired script. The biomes are
 * gathered into a set along the way. Last, an empty trap of each type is registered over exactly
 * that set, so the empty entries must come after the real ones.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Leather
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

class BuiltinHunterTraps : BuiltinPlugin {

   override fun setup() {
      HunterTraps.builtin {
         addDeadfalls()
         addBirdSnares()
      }
   }

   private fun addDeadfalls() {
      // Filled by each addDeadfall call; the set keeps each biome once for the empty deadfall.
      val allBiomes = mutableSetOf<ResourceKey<Biome>>()

      Leather.common.also {
         addDeadfall(
            it,
            listOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48151_, Biomes.f_48149_, Biomes.f_186762_),
            allBiomes
         )
      }
      Leather.polar.also {
         addDeadfall(
            it,
            listOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186755_, Biomes.f_186756_, Biomes.f_186757_),
            allBiomes
         )
      }
      Leather.sand.also {
         addDeadfall(it, listOf(Biomes.f_48203_, Biomes.f_48217_, Biomes.f_48159_, Biomes.f_48194_), allBiomes)
      }
      Leather.spiky.also {
         addDeadfall(it, listOf(Biomes.f_48206_, Biomes.f_186763_, Biomes.f_186764_), allBiomes)
      }
      Leather.highland.also {
         addDeadfall(it, listOf(Biomes.f_48158_, Biomes.f_186765_, Biomes.f_186766_), allBiomes)
      }

      // Runs after all five leathers, so the empty deadfall spans their 6+6+4+3+3 = 22 biomes.
      addEmpty("emptyDeadfall", HunterTrapType.DEADFALL, 1f, .1f, allBiomes.toList())
   }

   private fun addBirdSnares() {
      // A set because colours share biomes: f_48205_ is in red and orange, and all three cyan
      // biomes are also green, so the 22 listed entries collapse to 18.
      val biomes = mutableSetOf<ResourceKey<Biome>>()

      listOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48179_)
         .also {
            // Every snare uses weight 2 and tail 1; level rises by 10 and experience by 30 per
            // colour, from red at 0 and 30.0 to cyan at 50 and 180.0.
            addBirdSnare("red", 2f, 1f, 0, 30.0, it, ItemLibrary.item_feather_red.get())
            biomes.addAll(it)
         }
      listOf(Biomes.f_48203_, Biomes.f_48194_, Biomes.f_48159_)
         .also {
            addBirdSnare("yellow", 2f, 1f, 10, 60.0, it, ItemLibrary.item_feather_yellow.get())
            biomes.addAll(it)
         }
      listOf(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_186762_, Biomes.f_48151_)
         .also {
            addBirdSnare("orange", 2f, 1f, 20, 90.0, it, ItemLibrary.item_feather_orange.get())
            biomes.addAll(it)
         }
      listOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186756_)
         .also {
            addBirdSnare("blue", 2f, 1f, 30, 120.0, it, ItemLibrary.item_feather_blue.get())
            biomes.addAll(it)
         }
      listOf(Biomes.f_48217_, Biomes.f_48222_, Biomes.f_48197_, Biomes.f_186769_)
         .also {
            addBirdSnare("green", 2f, 1f, 40, 150.0, it, ItemLibrary.item_feather_green.get())
            biomes.addAll(it)
         }
      listOf(Biomes.f_48222_, Biomes.f_186769_, Biomes.f_48197_)
         .also {
            addBirdSnare("cyan", 2f, 1f, 50, 180.0, it, ItemLibrary.item_feather_cyan.get())
            biomes.addAll(it)
         }

      addEmpty("emptyBirdSnare", HunterTrapType.BIRD_SNARE, 1f, .1f, biomes.toList())
   }

   /**
    * Unpacks a leather kit with tail fixed at 1.0, then adds its biomes to the caller's set, which
    * addEmpty needs later.
    */
   private fun addDeadfall(
      leather: LeatherItemKit,
      biomes: List<ResourceKey<Biome>>,
      allBiomes: MutableSet<ResourceKey<Biome>>
   ) {
      addDeadfall(
         leather.materialName,
         leather.weight,
         1.0f,
         leather.level,
         leather.experience,
         leather.hide,
         biomes
      )
      allBiomes.addAll(biomes)
   }

   private fun addDeadfall(
      name: String,
      weight: Float,
      tail: Float,
      level: Int,
      exp: Double,
      leather: Item,
      biomes: List<ResourceKey<Biome>>
   ) {
      // One requirements object serves the drop script, the stored trap and the guide's level, so
      // they cannot drift apart.
      val requirements = SkillRequirements().require(Skills.HUNTER, level, exp)

      // The three drops become one Drop whose SkillRequired script makes it valid only when the
      // target can access the requirements and applies them when used.
      val output = listOf(
         leather.drops(),
         ItemLibrary.item_raw_kebbit.get().drops(),
         ItemLibrary.common_bones.drops()
      ).drops(
         scripts = listOf(SkillRequired(requirements)),
      )

      addTrap(name, weight, tail, HunterTrapType.DEADFALL, getStack(leather), requirements, biomes, output)
   }

   /**
    * Empty traps carry a fresh SkillRequirements with nothing added, no icon, no guide and
    * EMPTY_DROP; weight and tail pass through unchanged.
    */
   private fun addEmpty(name: String, type: HunterTrapType, weight: Float, tail: Float, biomes: List<ResourceKey<Biome>>) {
      HunterTraps[name] = com.teltavel.rsmc.skill.hunter.HunterTrap(
         weight,
         tail,
         type,
         SkillRequirements(),
         itemIcon = null,
         biomes = biomes,
         guide = null,
         output = EMPTY_DROP
      )
   }

   private fun addBirdSnare(
      name: String,
      weight: Float,
      tail: Float,
      level: Int,
      exp: Double,
      biomes: List<ResourceKey<Biome>>,
      feather: Item
   ) {
      val requirements = SkillRequirements().require(Skills.HUNTER, level, exp)

      // Same shape as a deadfall's output, except the feather drop is the only one given
      // arguments, 5 and 10.
      val output = listOf(
         feather.drops(5, 10),
         ItemLibrary.item_raw_bird.get().drops(),
         ItemLibrary.common_bones.drops()
      ).drops(
         scripts = listOf(SkillRequired(requirements)),
      )

      addTrap(
         name,
         weight,
         tail,
         HunterTrapType.BIRD_SNARE,
         getStack(feather),
         requirements,
         biomes,
         output
      )
   }

   private fun addTrap(
      name: String,
      weight: Float,
      tail: Float,
      trapType: HunterTrapType,
      itemIcon: ItemStack,
      requirements: SkillRequirements,
      biomes: List<ResourceKey<Biome>>,
      output: Drop
   ) {
      val guide = makeGuide(trapType, biomes, name, requirements, itemIcon)
      val trap = com.teltavel.rsmc.skill.hunter.HunterTrap(
         weight,
         tail,
         trapType,
         requirements,
         itemIcon,
         biomes,
         guide,
         output
      )
      HunterTraps[name] = trap
   }

   companion object {
      /**
       * Builds the guide from keys under guide.hunter.<type id>: a description line, then one line
       * per biome in list order, and a notification title taking the trap's own key as argument.
       * For the red snare the target key ends in .red and the description holds 1 + 4 = 5 lines.
       */
      fun makeGuide(
         trapType: HunterTrapType,
         biomes: List<ResourceKey<Biome>>,
         name: String,
         requirements: SkillRequirements,
         itemIcon: ItemStack
      ): TitledItemGuide {
         val desc =
            mutableListOf<Component>(TranslatableComponent("guide.hunter.${trapType.id}.description")).also {
               it.addAll(biomes.map {
                  // Each biome line's key is biome.<first part>.<second part>, both read from the
                  // key's location.
                  val location = it.m_135782_()
                  TranslatableComponent("biome.${location.m_135827_()}.${location.m_135815_()}")
               })
            }.toList()
         val targetName = TranslatableComponent("guide.hunter.${trapType.id}.$name")
         // The guide level is the Hunter level required, or 0 when the requirements have no Hunter
         // entry.
         return TitledItemGuide(
            requirements.getRequirement(Skills.HUNTER)?.level ?: 0,
            itemIcon,
            TranslatableComponent("guide.hunter.${trapType.id}.notification", targetName),
            desc
         )
      }
   }
}
