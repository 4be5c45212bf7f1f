package com.calleria.forefront.homepage.data

import app.featureflags3.KmmJalroDexValue
import com.albevo.featuretoggle.FeatureManager

/**
 * Suspends while resolving the KmmJalroDexValue flag, then returns only its isEnabled.
 */
suspend fun isKmmJalroDexEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(KmmJalroDexValue::class.java).isEnabled()
}
