/*
 * Suspending lookup of the DarkModeState feature from the FeatureManager.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.DarkModeState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchDarkModeState(): DarkModeState {
    return getFeature(DarkModeState::class.java)
}
