/*
 * Suspending extension that fetches the PrimeMerchantBlackPageState feature from the feature
 * manager and returns its enabled flag.
 */
package com.calleria.feature_product.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.PrimeMerchantBlackPageState

suspend fun FeatureManager.isPrimeMerchantBlackPageEnabled(): Boolean {
    return getFeature(PrimeMerchantBlackPageState::class.java).isEnabled
}
