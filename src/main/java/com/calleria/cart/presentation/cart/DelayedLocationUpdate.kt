/*
 * Waits 1000 ms, then shows the location on the CartFragment once its lifecycle is at least
 * STARTED, through runWhenAtLeast.
 */
package com.calleria.cart.presentation.cart

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.calleria.runWhenAtLeast
import kotlinx.coroutines.delay

internal suspend fun CartFragment.delayThenApplyLocation(location: Location) {
	delay(1000)
	runWhenAtLeast(Lifecycle.State.STARTED) {
		applyLocation(location)
	}
}

private fun CartFragment.applyLocation(location: Location) {
	showUserLocation(location)
}
