package com.calleria.search.presentation.generalSearch

import app.featureflags3.CalraRaFeePanelState
import com.albevo.featuretoggle.FeatureManager

/**
 * Suspends while the flag is read; true only when the valvabex delivery fee panel flag is
 * enabled.
 */
suspend fun isCalraRaFeePanelEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(CalraRaFeePanelState::class.java).isEnabled()
