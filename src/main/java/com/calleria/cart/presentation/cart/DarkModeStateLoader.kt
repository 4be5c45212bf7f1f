/*
 * Suspending helper that fetches the DarkModeState feature by its class from the given manager.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.DarkModeState
import com.albevo.featuretoggle.FeatureManager

suspend fun loadDarkModeState(manager: FeatureManager): DarkModeState =
    manager.getFeature(DarkModeState::class.java)
