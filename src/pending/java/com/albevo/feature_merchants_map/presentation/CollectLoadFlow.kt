package com.albevo.feature_merchants_map.presentation

import kotlinx.coroutines.flow.collectLatest

/*
 * Load the data of the map
 */
internal suspend inline fun EvviNoViewModel.CollectLoadFlow() {
    // collectLatest cancels an unfinished onLoadPlaces when a newer load value arrives, so only
    // the latest load completes.
    getLoadFlow().collectLatest {
        onLoadPlaces(it)
    }
}
