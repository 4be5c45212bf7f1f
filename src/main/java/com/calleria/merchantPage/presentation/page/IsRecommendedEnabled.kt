/*
 * Looks up the KmmMerchantProductRecommendedState feature and returns its enabled flag. A lookup
 * result that is not a FeatureState throws ClassCastException.
 */
package com.calleria.merchantPage.presentation.page

import app.featureflags3.KmmMerchantProductRecommendedState
import com.albevo.featuretoggle.FeatureManager
import featurestate.FeatureState

internal suspend inline fun isRecommendedEnabled(featureManager: FeatureManager): Boolean {
    val feature = featureManager.getFeature(KmmMerchantProductRecommendedState::class.java)
    return (feature as FeatureState).isEnabled
}
