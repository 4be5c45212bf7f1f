package com.calleria.forefront.homepage.presentation

import app.featureflags3.CalraRaFeePanelState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled

class CalraRaFeePanelEnabledLookup(
    private val manager: FeatureManager
) {

    /**
     * Returns whether the feature manager reports the valvabex delivery fee panel enabled.
     */
    suspend operator fun invoke() = manager.isFeatureEnabled<CalraRaFeePanelState>()
}
