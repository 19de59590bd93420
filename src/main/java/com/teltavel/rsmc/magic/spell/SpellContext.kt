/*
 * Holds the caster for a spell script; the player may be null.
 */
package com.teltavel.rsmc.magic.spell

import net.minecraft.world.entity.player.Player

class SpellContext(val player: Player?)
