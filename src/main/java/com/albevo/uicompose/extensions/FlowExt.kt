/*
 * Collects a flow inside a LaunchedEffect only while the lifecycle is at least the given state,
 * restarting collection each time it re-enters that state. The effect restarts when the flow,
 * lifecycle, state or any extra key changes.
 */
package com.albevo.uicompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

@Composable
fun <T> Flow<T>.collectInLaunchedEffectWithLifecycle(
    vararg keys: Any,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: CoroutineScope.(T) -> Unit,
) {
    // A recomposition can swap in a new collector lambda without restarting collection.
    val currentCollector by rememberUpdatedState(collector)

    LaunchedEffect(this, lifecycle, state, *keys) {
        // Main.immediate keeps collection on the main thread without a redispatch when already
        // there.
        withContext(Dispatchers.Main.immediate) {
            lifecycle.repeatOnLifecycle(state) {
                collect { value -> currentCollector(value) }
            }
        }
    }
}
