/*
 * Suspending check of whether the KmmOrderAddDeleteState feature flag is enabled.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.KmmOrderAddDeleteState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isKmmOrderAddDeleteEnabled(): Boolean {
    return getFeature(KmmOrderAddDeleteState::class.java).isEnabled()
}
