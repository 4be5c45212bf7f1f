package com.calleria.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while [lifecycle] is at least started: collection stops when the screen is
 * stopped and starts again (from the flow's current state) when it is started, and ends with the
 * lifecycle.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job = lifecycle.coroutineScope.launch {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collect { action(it) }
    }
}

/** The same, with the action as the second argument (started state). */
@JvmName("collectFlowWithLifecycle")
fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    action: suspend (T) -> Unit,
): Job = collectWithLifecycle(lifecycle, Lifecycle.State.STARTED, action)

fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    action: suspend (T) -> Unit,
): Job = flow.collectWithLifecycle(lifecycle, action = action)
