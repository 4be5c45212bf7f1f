/*
 * Suspends while the feature manager looks up the FenteRixState feature, then returns that state
 * object as is.
 */
package com.calleria.merchant.presentation.category

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FenteRixState

suspend fun getRestrictedZoneFeature(manager: FeatureManager): FenteRixState {
    return manager.getFeature(FenteRixState::class.java)
}
