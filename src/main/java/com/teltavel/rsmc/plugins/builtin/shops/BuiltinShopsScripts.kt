package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary.Fish

// Each script tells whether its shop buys a stack from the player: the kinds of item the shop deals in.

internal val fish get() = with(Fish) {
    listOf(shrimp, crayfish, sardine, herring, anchovies, mackerel, trout, cod, pike, salmon, tuna, lobster, bass, swordfish, monkfish, shark, cavefish, rocktail)
}
