/*
 * Suspends while resolving the KmmOngoingOrderState flag, then returns only its isEnabled
 * property.
 */
package com.calleria.forefront.homepage.data

import app.featureflags3.KmmOngoingOrderState
import com.albevo.featuretoggle.FeatureManager

suspend fun isKmmOngoingOrderEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(KmmOngoingOrderState::class.java).isEnabled
}
