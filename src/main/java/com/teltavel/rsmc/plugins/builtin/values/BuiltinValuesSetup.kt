/*
 * Fills the ItemValues registry it is given. Vanilla blocks and items, the ore, hide, uncut gem,
 * rune and raw fish kits, and assorted library items get fixed numbers through the += operator
 * that ItemValues offers inside with(builtin). Staffs, spell tablets, potions, jewelry, item sets
 * and banknotes instead get ValueProvider wrappers whose classes compute a value per stack, and
 * several of these read other items' values when called.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.item.Items

internal object BuiltinValuesSetup : (ItemValues, Map<String, Any>) -> Unit {

    override fun invoke(builtin: ItemValues, args: Map<String, Any>) = with(builtin) {

        Blocks.f_50652_ += 1 // cobblestone
        Blocks.f_50493_ += 1 // dirt
        Blocks.f_49994_ += 2 // gravel
        Blocks.f_50122_ += 2 // granite
        Blocks.f_50228_ += 2 // diorite
        Blocks.f_50334_ += 2 // andesite
        Blocks.f_50134_ += 3 // netherrack
        Blocks.f_50259_ += 4 // end stone
        Blocks.f_50080_ += 8 // obsidian
        Items.f_42461_ += 4 // clay ball
        Blocks.f_49992_ += 2 // sand
        Blocks.f_49993_ += 3 // red sand
        Items.f_41909_ += 1 // sugar cane
        Items.f_42588_ += 4 // nether wart
        Items.f_42401_ += 1 // string
        Items.f_42583_ += 1 // rotten flesh
        Items.f_42591_ += 2 // spider eye
        Items.f_42403_ += 4 // gunpowder
        Items.f_42500_ += 8 // bone
        Items.f_42454_ += 4 // leather
        Items.f_42355_ += 4 // scute
        Items.f_42649_ += 2 // rabbit hide
        Items.f_42402_ += 1 // feather
        Items.f_42532_ += 1 // ink sac
        Items.f_42714_ += 8 // phantom membrane
        Items.f_42518_ += 2 // slime ball
        Items.f_42584_ += 16 // ender pearl
        Items.f_42748_ += 16 // shulker shell
        Items.f_42586_ += 64 // ghast tear
        Items.f_42585_ += 32 // blaze rod
        Items.f_42695_ += 16 // prismarine shard
        Items.f_42696_ += 32 // prismarine crystals
        Items.f_42715_ += 64 // nautilus shell
        Items.f_42686_ += 1500 // nether star
        Items.f_42692_ += 4 // quartz
        Items.f_42451_ += 4 // redstone
        Items.f_42534_ += 4 // lapis lazuli
        Items.f_42616_ += 32 // emerald
        Items.f_42415_ += 64 // diamond
        Items.f_151049_ += 16 // amethyst shard
        Blocks.f_50722_ += 128 // ancient debris
        Items.f_42484_ += 2 // flint
        Items.f_42784_ += 16 // honeycomb
        Items.f_42405_ += 4 // wheat

        listOf(
            Items.f_42579_,
            Items.f_42485_,
            Items.f_42658_,
            Items.f_42581_,
            Items.f_42697_,
            Items.f_42620_,
            Items.f_42730_
        ).forEach { it += 2 }

        // Ore values climb from 15 for copper and tin to 1000 for dragon; ebony ore lies outside
        // the Ore kits and is reached through get() for its 2000.
        with(ItemLibrary.Ore) {
            copper.item += 15
            tin.item += 15
            iron.item += 30
            silver.item += 75
            coal.item += 50
            gold.item += 150
            mithril.item += 200
            adamant.item += 400
            rune.item += 800
            dragon.item += 1000
        }
        ItemLibrary.ebonyOre.get() += 2000

        // Hide values rise by 15 from common at 20 to highland at 80, then by 5 from green at 135
        // to black at 150.
        with(ItemLibrary.Leather) {
            common.hide += 20
            polar.hide += 35
            sand.hide += 50
            spiky.hide += 65
            highland.hide += 80
            green.hide += 135
            blue.hide += 140
            red.hide += 145
            black.hide += 150
        }

        // Only uncut gems get numbers here; JewelryValue reads the cut gem through gem.gem, so
        // these values do not enter jewelry prices directly.
        with(ItemLibrary.Gem) {
            opal.uncut_gem += 20
            jade.uncut_gem += 30
            topaz.uncut_gem += 40
            sapphire.uncut_gem += 50
            emerald.uncut_gem += 100
            ruby.uncut_gem += 200
            diamond.uncut_gem += 400
            dragonstone.uncut_gem += 1000
            onyx.uncut_gem += 5000
        }

        // Air, water, earth, fire, mind and body are worth 5 each; the others range from 50 for
        // cosmic to 1000 for infinity.
        with(ItemLibrary.Rune) {
            air.rune += 5
            water.rune += 5
            earth.rune += 5
            fire.rune += 5
            mind.rune += 5
            chaos.rune += 100
            death.rune += 400
            blood.rune += 500
            body.rune += 5
            cosmic.rune += 50
            astral.rune += 150
            nature.rune += 200
            law.rune += 300
            soul.rune += 600
            infinity.rune += 1000
        }

        // Raw fish values rise from 5 to 250 in the order of the shared fish list; the cooked
        // forms that the food script matches get no number here.
        with(ItemLibrary.Fish) {
            shrimp.raw += 5
            crayfish.raw += 5
            sardine.raw += 10
            herring.raw += 15
            anchovies.raw += 20
            mackerel.raw += 25
            trout.raw += 30
            cod.raw += 35
            pike.raw += 40
            salmon.raw += 45
            tuna.raw += 50
            lobster.raw += 55
            bass.raw += 60
            swordfish.raw += 70
            monkfish.raw += 100
            shark.raw += 150
            cavefish.raw += 200
            rocktail.raw += 250
        }

        with(ItemLibrary) {
            item_rune_essence.get() += 4
            animaStone.get() += 100
            stoneSpirit.get() += 15

            item_empty_nest.get() += 5
            item_seed_nest.get() += 10

            item_arrowshaft.get() += 1
            item_barrows_bolt_rack.get() += 50
            item_bar_ancient.get() += 2500
            item_abyssal_whip.get() += 120000
            item_staff_ancient.get() += 100000
            ghostlyObjects.items.forEach { it += 30 }
            godsword_shard.get() += 250000
            nosePeg.get() += 200

            // Each compost tier is worth 20 more than the previous one
            ItemFactories.compostBlocks.forEachIndexed { index, block ->
                block += 20 * (index + 1)
            }

            clueScroll.get() += 20

            item_raw_bird.get() += 15
            item_raw_kebbit.get() += 20

            item_granite_maul.get() += 50000
            item_black_mask.get() += 3000
            item_antidragon_shield.get() += 20

            // The three sets share one pattern: helmet, coif and mage hood 200000; chestplate,
            // body and robe top 320000; leg pieces 280000; shield 200000; gauntlets, vambrace,
            // gloves, sword, bow and wand 80000.
            thirdAgeHelmet.get() += 200000
            thirdAgeChestplate.get() += 320000
            thirdAgePlatelegs.get() += 280000
            thirdAgePlateskirt.get() += 280000
            thirdAgeShield.get() += 200000
            thirdAgeGauntlets.get() += 80000
            thirdAgeSword.get() += 80000

            thirdAgeCoif.get() += 200000
            thirdAgeBody.get() += 320000
            thirdAgeLeggings.get() += 280000
            thirdAgeVambrace.get() += 80000
            thirdAgeBow.get() += 80000

            thirdAgeMageHood.get() += 200000
            thirdAgeRobeTop.get() += 320000
            thirdAgeRobeBottom.get() += 280000
            thirdAgeGloves.get() += 80000
            thirdAgeWand.get() += 80000

            // From here on each item gets a ValueProvider rather than a number, because the
            // variant of the stack, such as its wood or rune, decides its worth.
            builtin[item_staff.get()] = ValueProvider(WoodenStaffValue())
            builtin[item_elemental_staff.get()] = ValueProvider(ElementalStaffValue())

            // SpellTabletValue asks for the value of Items.f_42461_, given 4 above, so a tablet's
            // value follows that entry.
            builtin[item_spell_tablet.get()] = ValueProvider(SpellTabletValue())

            // Each potion's index in Potion.all goes to PotionValue, which takes the tag value
            // times (index + 1) / 4 in integer math: a tag value of 10 gives 2 at index 0 and 10
            // at index 3.
            ItemLibrary.Potion.all.forEachIndexed { index, potion -> builtin[potion.get()] = ValueProvider(PotionValue(index)) }

            // All jewelry items share a single provider
            val jewelryValue = ValueProvider(JewelryValue())
            // JewelryValue has no fields, so one instance can serve all five items; each must be
            // an ItemJewelry, since JewelryValue casts to it.
            listOf(item_ring, item_bracelet, item_necklace, item_amulet, item_unstrung_amulet).forEach {
                builtin[it.get()] = jewelryValue
            }

            // ItemSetValue sums value times count over the stored stacks: with the values above, a
            // set holding 3 dirt and 2 bone is worth 3 + 16 = 19.
            builtin[item_item_set.get()] = ValueProvider(ItemSetValue())

            // BanknoteValue multiplies the noted stack's value by its count, so a note for 64
            // cobblestone at 1 each is worth 64.
            builtin[item_banknote.get()] = ValueProvider(BanknoteValue())
        }
    }
}
