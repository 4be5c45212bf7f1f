/*
 * A two-state connectivity status, plus map and onEach overloads that send each emitted status to
 * the suspending callback for that state.
 */
package com.calleria.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

sealed interface NetworkStatus {
    data object Unavailable : NetworkStatus
    data object Available : NetworkStatus
}

/**
 * The callbacks take no argument, so they only learn which state arrived from which one runs.
 */
fun <Result> Flow<NetworkStatus>.map(
    onUnavailable: suspend () -> Result,
    onAvailable: suspend () -> Result
) = map { status ->
    when (status) {
        NetworkStatus.Unavailable -> onUnavailable()
        NetworkStatus.Available -> onAvailable()
    }
}

fun Flow<NetworkStatus>.onEach(
    onUnavailable: suspend () -> Unit,
    onAvailable: suspend () -> Unit
) = onEach { status ->
    when (status) {
        NetworkStatus.Unavailable -> onUnavailable()
        NetworkStatus.Available -> onAvailable()
    }
}
