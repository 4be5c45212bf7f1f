/*
 * Suspends while resolving the KmmOrderListState flag, then returns only its isEnabled result.
 */
package com.calleria.forefront.homepage.data

import app.featureflags3.KmmOrderListState
import com.albevo.featuretoggle.FeatureManager

suspend fun isKmmOrderListEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(KmmOrderListState::class.java).isEnabled()
}
