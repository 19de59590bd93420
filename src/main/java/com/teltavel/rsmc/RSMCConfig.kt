/*
 * Defines the common config through one shared ForgeConfigSpec builder. The root values are
 * defined when the object initializes. Vanilla and Ores each push a section in their first init
 * block and pop it in their last, so their values land under "vanilla" and "ores". Each
 * Ores.Config also nests a sub-section named after its ore. Kotlin objects initialize only on
 * first access, so spec's lazy getter touches Vanilla and Ores before build(); otherwise their
 * values would be missing from the built spec.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import net.minecraftforge.common.ForgeConfigSpec

object RSMCConfig {
    private val builder = ForgeConfigSpec.Builder()

    val enableEctofuntus: ForgeConfigSpec.BooleanValue = builder.define("enableEctofuntus", true)
    val ectofuntusChance: ForgeConfigSpec.IntValue = builder.defineInRange("ectofuntusChance", 500, 1, 100000)
    val enableRuneAltarRuins: ForgeConfigSpec.BooleanValue = builder.define("enableRuneAltarRuins", true)
    val runeAltarGenerationType: ForgeConfigSpec.EnumValue<RuneAltarRuinsFeature.GenerationType> =
        builder.defineEnum("runeAltarGenerationType", RuneAltarRuinsFeature.GenerationType.ONE)
    val enableRuneEssencePortals: ForgeConfigSpec.BooleanValue = builder.define("enableRuneEssencePortals", true)
    val runeEssencePortalChance: ForgeConfigSpec.IntValue = builder.defineInRange("runeEssencePortalChance", 200, 1, 100000)

    object Vanilla {
        // Kotlin runs init blocks and property initializers in declaration order, so this push
        // comes before the definitions below and the closing pop comes after them.
        init { builder.push("vanilla") }
        // For example, "Coal" gives the key "enableCoal".
        private fun ore(name: String) = builder.define("enable${name}", true)
        val enableCoal = ore("Coal")
        val enableCopper = ore("Copper")
        val enableIron = ore("Iron")
        val enableGold = ore("Gold")
        val enableRedstone = ore("Redstone")
        val enableQuartz = ore("Quartz")
        val enableDiamond = ore("Diamond")
        val enableLapis = ore("Lapis")
        val enableEmerald = ore("Emerald")
        init { builder.pop() }
    }

    object Ores {
        /**
         * In the initializers below, size, count and maxHeight refer to these constructor
         * parameters, which shadow the properties, so each parameter becomes that value's default.
         */
        class Config(name: String, size: Int, count: Int, maxHeight: Int) {
            init { builder.push(name) }
            val enabled: ForgeConfigSpec.BooleanValue = builder.define("enabled", true)
            val size: ForgeConfigSpec.IntValue = builder.defineInRange("size", size, 1, 64)
            val count: ForgeConfigSpec.IntValue = builder.defineInRange("count", count, 0, 128)
            /**
             * The range allows negative heights, so the defaults -16 for rune and -40 for dragon
             * are valid.
             */
            val maxHeight: ForgeConfigSpec.IntValue = builder.defineInRange("maxHeight", maxHeight, -64, 320)
            init { builder.pop() }
        }

        init { builder.push("ores") }
        /**
         * This yields ores.copper.enabled = true, size 9 (range 1..64), count 16 (range 0..128)
         * and maxHeight 96.
         */
        val copper = Config("copper", 9, 16, 96)
        val tin = Config("tin", 9, 16, 96)
        val iron = Config("iron", 8, 12, 72)
        val silver = Config("silver", 8, 6, 48)
        val coal = Config("coal", 12, 16, 128)
        val gold = Config("gold", 7, 4, 32)
        val mithril = Config("mithril", 6, 4, 24)
        val adamant = Config("adamant", 5, 3, 8)
        val rune = Config("rune", 4, 2, -16)
        val dragon = Config("dragon", 3, 1, -40)
        val gem = Config("gem", 4, 3, 32)
        init { builder.pop() }
    }

    /** The spec the mod registers; built after every section has defined its values. */
    val spec: ForgeConfigSpec by lazy { Vanilla; Ores; builder.build() }
}
