/*
 * Action behind a drop roll; mob-variant kill drops pass COMBAT.
 */
package com.teltavel.rsmc.droptable

enum class DropSource { COMBAT, FISHING, HUNTER, PICK }
