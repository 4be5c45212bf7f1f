package com.albevo.uicompose.extensions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Creates a Modifier that adds a debounced clickable function.
 * Clicks are ignored if they occur within the delay period.
 * It also clears the click history when the component's lifecycle is destroyed.
 *
 * @param delayMillis The debounce time in milliseconds. Defaults to 500ms.
 * @param onClick The function to be executed on a valid click.
 * @return A Modifier instance.
 */
fun Modifier.safeClick(
    delayMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // Get the current ripple/indication and interaction source
    val indication = LocalIndication.current
    // Remembered so the same source survives recomposition; a new one each time would lose press
    // state.
    val interactionSource = remember { MutableInteractionSource() }

    // Call the common implementation with the default indication
    this.safeClickWithIndication(
        delayMillis = delayMillis,
        indication = indication,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * Creates a Modifier that adds a debounced clickable function with customizable indication.
 * Clicks are ignored if they occur within the delay period.
 * It also clears the click history when the component's lifecycle is destroyed.
 *
 * @param delayMillis The debounce time in milliseconds. Defaults to 500ms.
 * @param indication The visual indication to show when the component is pressed.
 * @param interactionSource The source for component interactions.
 * @param onClick The function to be executed on a valid click.
 * @return A Modifier instance.
 */
fun Modifier.safeClickWithIndication(
    delayMillis: Long = 500L,
    indication: Indication?,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
): Modifier = composed {
    // 1. Track the last click time using a mutable state.
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // 2. Get lifecycle owner to track component lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current

    // 3. Observe lifecycle to clear click history when component is destroyed
    DisposableEffect(lifecycleOwner) {
        // On ON_DESTROY the stored time goes back to 0, so the next click passes at once.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Clear the debounce time by resetting the timestamp
                lastClickTime.setLastClickTime(0L)
            }
        }

        // Keyed on lifecycleOwner, so a new owner gets a new observer and the old one is removed
        // first.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer here keeps a replaced or destroyed lifecycle owner from holding
        // this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // 4. Create a remembered lambda to handle the debouncing logic.
    val onClickWithDelay: () -> Unit = remember(lastClickTime, delayMillis, onClick) {
        {
            // Wall-clock time, so a change to the system clock shifts the debounce window.
            val currentTime = System.currentTimeMillis()
            // The first click always passes because the stored time starts at 0. A click at 1200
            // after one accepted at 1000 with delayMillis 500 gives 200, which is under 500 and is
            // dropped. If the wall clock moves backwards the difference goes negative and clicks
            // are dropped until it catches up.
            if (currentTime - lastClickTime.getLastClickTime() >= delayMillis) {
                // The timestamp is stored before onClick runs, so a click arriving while the
                // action is still running counts against the new window.
                lastClickTime.setLastClickTime(currentTime)
                onClick() // Execute the original action
            }
        }
    }

    // 5. Apply the clickable modifier with the debounced lambda and provided indication
    this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClickWithDelay
        )
    )
}

/**
 * Creates a Modifier that adds a debounced clickable function without visual feedback.
 * Clicks are ignored if they occur within the delay period.
 * It also clears the click history when the component's lifecycle is destroyed.
 *
 * @param delayMillis The debounce time in milliseconds. Defaults to 500ms.
 * @param onClick The function to be executed on a valid click.
 * @return A Modifier instance.
 */
fun Modifier.safeClickWithNoIndication(
    delayMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // Create the interaction source
    val interactionSource = remember { MutableInteractionSource() }

    // Call the common implementation with null indication
    this.safeClickWithIndication(
        delayMillis = delayMillis,
        indication = null,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

// Accessors for the last click time state
private fun MutableLongState.getLastClickTime(): Long = this.longValue
/**
 * Writes to the state object itself, so the clickable lambda and the lifecycle observer share one
 * timestamp.
 */
private fun MutableLongState.setLastClickTime(time: Long) {
    this.longValue = time
}
