/*
 * Waits 500 ms, then hands navigateCharity to runWhenAtLeast with STARTED; cancelling the caller
 * during the delay skips the navigation.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.Lifecycle
import com.calleria.runWhenAtLeast
import kotlinx.coroutines.delay

suspend fun CheckoutFragment.navigateCharityDelayed() {
    delay(500)
    runWhenAtLeast(Lifecycle.State.STARTED) {
        navigateCharity()
    }
}
