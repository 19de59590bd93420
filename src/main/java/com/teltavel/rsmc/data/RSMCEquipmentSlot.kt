/*
 * Lists the equipment slots, adding an ammo slot beyond armour and hands.
 */
package com.teltavel.rsmc.data

enum class RSMCEquipmentSlot { HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND, AMMO }
