/*
 * Wraps clickable so taps within a timeout of the last accepted tap are dropped. The two outer
 * modifiers remember an interaction source, one passing the ambient indication and one passing
 * none, and hand off to debouncedClickableWithIndication, which keeps the last accepted click time
 * in remembered state and clears it when the lifecycle owner is destroyed.
 */
package com.albevo.uicompose.extensions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun Modifier.debouncedClickable(
    timeout: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = composed {
    val indication = LocalIndication.current
    val interactionSource = remember {
        MutableInteractionSource()
    }
    debouncedClickableWithIndication(
        timeout,
        indication,
        interactionSource,
        enabled,
        onClick
    )
}

fun Modifier.debouncedClickableWithIndication(
    timeout: Long = 500L,
    indication: Indication?,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // Starting at zero lets the first click through, since the current epoch time minus zero
    // exceeds any ordinary timeout.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reset the debounce window once the owner is destroyed
    DisposableEffect(lifecycleOwner) {
        val listener = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                lastClickTime.longValue = 0L
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(listener)
        // The observer is removed when the effect leaves composition or the owner changes, so a
        // stale listener no longer writes to the state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(listener)
        }
    }
    // Keyed on timeout and onClick, the lambda given to clickable stays the same object across
    // recompositions until one of them changes.
    val onClickStable = remember(timeout, onClick) {
        val clickFunction: () -> Unit = {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime.longValue >= timeout) {
                lastClickTime.longValue = currentTimeMillis
                onClick()
            }
        }
        clickFunction
    }
    this.then(
        Modifier.clickable(
            interactionSource,
            indication,
            enabled,
            onClick = onClickStable
        )
    )
}

fun Modifier.debouncedClickableWithoutIndication(
    timeout: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    debouncedClickableWithIndication(
        timeout,
        null,
        interactionSource,
        enabled,
        onClick,
    )
}
