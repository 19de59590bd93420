package com.teltavel.rsmc.skill.guide

/** An entry of a skill guide, listed at [level]. */
abstract class Guide(val level: Int)
