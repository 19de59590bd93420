/*
 * Holds colour presets as 0xRRGGBB ints, grouped in nested objects for wood, fruit, plants and a
 * cyan base. Nothing here computes anything. Callers read the wood pairs by position.
 */
package com.teltavel.rsmc

/** Colour presets: wood pairs are (bark, leaves). */
object Colors {
    object Wood {
        val common = 0x6B5134 to 0x48B518
        val oak = 0x7A5C36 to 0x59AE30
        val willow = 0x6F6A45 to 0x8DB33A
        val maple = 0x8E5A35 to 0xD8602A
        val yew = 0x5A3B2A to 0x2E5E2E
        val magic = 0x3E5C7A to 0x5FD3E8
        val elder = 0x9A8A6A to 0xD6C8E8
        val shadowbark = 0x2B2333 to 0x4A2F5E
    }

    object Fruit {
        /**
         * leaves is a vararg, so it holds as many leaf colours as are given. Cherry passes two,
         * and the others pass one.
         */
        class FruitColors(val primary: Int, vararg val leaves: Int)

        val apple = FruitColors(0xD62A1E, 0x59AE30)
        val orange = FruitColors(0xF28A1A, 0x3F8F2A)
        val cherry = FruitColors(0xA3122A, 0xF2B8D0, 0x59AE30)
        val banana = FruitColors(0xF2DA3A, 0x4FA83A)
        val pineapple = FruitColors(0xE8C03A, 0x3E7F3A)
        val curry = FruitColors(0x6B8E23, 0x4A7A2A)
        val papaya = FruitColors(0xF2A23A, 0x3F8F2A)
        val coconut = FruitColors(0x7A5230, 0x5AA83A)
    }

    object Plant {
        const val diseased = 0x6B4B2A
    }

    object cyan {
        const val base = 0x00FFFF
    }
}
