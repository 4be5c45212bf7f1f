/*
 * Maps network status changes onto the state flags; Available also marks the screen as loaded.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import com.calleria.network.NetworkStatus
import kotlinx.coroutines.flow.update

internal fun SnoosendMainPageViewModel.onNetworkStatusChanged(
    networkStatus: NetworkStatus
) = when (networkStatus) {
    NetworkStatus.Unavailable ->
        _state.update {
            _state.value.copy(noInternetConnection = true)
        }
    // Unavailable never resets screenWasLoaded, so it stays true once set.
    NetworkStatus.Available ->
        _state.update {
            _state.value.copy(noInternetConnection = false, screenWasLoaded = true)
        }
}
