package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

/**
 * This is the grid's width and height. Slots run row by row, so slot = y * 3 + x.
 */
private const val GRID = 3

/**
 * The non-empty stacks of the grid slots 0..8 (slot 9, the auxiliary slot, is left out), as the
 * live stacks of the container.
 */
fun Container.getItems(): List<ItemStack> =
    (0 until minOf(m_6643_(), GRID * GRID)).map { m_8020_(it) }.filter { !it.m_41619_() }

/**
 * The pattern as a flat row-major grid; spaces and characters without an entry are empty cells.
 */
fun mapInputs(items: Map<Char, ItemStack>, rows: Array<String>): List<ItemStack> =
    rows.flatMap { row -> row.map { items[it] ?: ItemStack.EMPTY } }

/**
 * The expected count is a minimum. An empty expectation needs an empty slot.
 */
private fun matches(expected: ItemStack, actual: ItemStack) =
    if (expected.m_41619_()) actual.m_41619_()
    else !actual.m_41619_() && actual.m_150930_(expected.m_41720_()) && actual.m_41613_() >= expected.m_41613_()

/**
 * The pattern may sit at any offset in the 3x3 grid; every cell outside it must be empty.
 */
fun matchesShaped(inputs: List<ItemStack>, container: Container, columns: Int, rows: Int): Boolean {
    // A 2x1 pattern tries dy 0..2 and dx 0..1, six placements. A pattern wider or taller than 3
    // tries none and fails.
    for (dy in 0..GRID - rows) for (dx in 0..GRID - columns) {
        val fits = (0 until GRID * GRID).all { slot ->
            val x = slot % GRID - dx
            val y = slot / GRID - dy
            val expected = if (x in 0 until columns && y in 0 until rows) inputs[y * columns + x] else ItemStack.EMPTY
            matches(expected, container.m_8020_(slot))
        }
        if (fits) return true
    }
    return false
}

/**
 * Each input element needs its own grid stack, and no grid stack may be left over.
 */
fun matchesShapeless(input: List<ItemStack>, container: Container): Boolean {
    // These are the live container stacks, so nothing here may change their counts.
    val remaining = container.getItems().toMutableList()
    // Counts must match first, so one leftover stack fails the match even when every demand is
    // met.
    if (remaining.size != input.size) return false
    // Larger demands first, each taking the smallest stack that satisfies it
    for (expected in input.sortedByDescending { it.m_41613_() }) {
        val stack = remaining.filter { matches(expected, it) }.minByOrNull { it.m_41613_() } ?: return false
        remaining.remove(stack)
    }
    return true
}

fun Map<Char, ItemStackDef>.getStacks(): Map<Char, ItemStack> = mapValues { it.value.itemStack }

fun List<ItemStackDef>.getStacks(): List<ItemStack> = map { it.itemStack }
