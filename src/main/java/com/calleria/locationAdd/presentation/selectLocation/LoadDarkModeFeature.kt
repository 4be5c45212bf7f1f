/*
 * Fetches the DarkModeState feature from the fragment's featureManager; it suspends, so call it
 * from a coroutine.
 */
package com.calleria.locationAdd.presentation.selectLocation

import app.featureflags3.DarkModeState

suspend fun SelectLocationFragmentV1.loadDarkModeState(): DarkModeState {
    return featureManager.getFeature(DarkModeState::class.java)
}
