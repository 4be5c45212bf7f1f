package com.calleria.merchant.presentation.category

import app.featureflags3.CalraRaFeePanelState
import com.albevo.featuretoggle.FeatureManager

/**
 * True when the valvabex delivery fee panel feature reports itself enabled.
 */
suspend fun isCalraRaFeePanelEnabled(manager: FeatureManager) =
    manager.getFeature(CalraRaFeePanelState::class.java).isEnabled()
