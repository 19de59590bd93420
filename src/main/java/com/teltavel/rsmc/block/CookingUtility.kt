/*
 * Adjusts a base cooking success rate into a modified one.
 */
package com.teltavel.rsmc.block

interface CookingUtility {
    fun getModifiedSuccessRate(base: Double): Double
}
