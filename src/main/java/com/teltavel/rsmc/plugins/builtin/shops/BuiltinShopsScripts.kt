package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary.Fish

// The fish and food scripts share this list of the fish kits, whose raw and cooked fish they buy.

internal val fish get() = with(Fish) {
    // Since fish is a getter, each access builds a new list.
    listOf(shrimp, crayfish, sardine, herring, anchovies, mackerel, trout, cod, pike, salmon, tuna, lobster, bass, swordfish, monkfish, shark, cavefish, rocktail)
}
