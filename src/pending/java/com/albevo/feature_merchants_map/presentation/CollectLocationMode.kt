/*
 * Turns each emitted location mode into a map event: live mode shows the current position, static
 * mode clears the search.
 */
package com.albevo.feature_merchants_map.presentation

import com.albevo.feature_merchants_map.presentation.EvviNoEvent.ClearSearch
import com.albevo.feature_merchants_map.presentation.EvviNoEvent.ShowCurrentLocation
import com.albevo.feature_merchants_map.presentation.EvviNoViewModel.LocationMode
import kotlinx.coroutines.flow.collectLatest

/*
 * Implement Location mode behaviour
 */
internal suspend inline fun EvviNoViewModel.CollectLocationMode() {
    // collectLatest suspends the caller while the flow emits and cancels unfinished handling of an
    // older mode.
    getLocationModeState().collectLatest {
        when (it) {
            LocationMode.LIVE -> event(ShowCurrentLocation)
            LocationMode.STATIC -> event(ClearSearch)
        }
    }
}
