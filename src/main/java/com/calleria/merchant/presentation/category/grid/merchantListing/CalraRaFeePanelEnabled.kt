/*
 * Looks up the CalraRaFeePanelState feature from the given manager and returns whether it is
 * enabled.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CalraRaFeePanelState

suspend fun isCalraRaFeePanelEnabled(manager: FeatureManager): Boolean {
    return manager.getFeature(CalraRaFeePanelState::class.java).isEnabled()
}
