/*
 * Runs the block at once if the lifecycle has reached the state; otherwise skips it.
 */
package com.calleria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.runWhenAtLeast(state: Lifecycle.State, block: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(state)) {
        block.invoke()
    }
}
