/*
 * Reports whether the KmmOngoingOrderState feature toggle is enabled by querying FeatureManager on
 * each invocation.
 */
package com.calleria.forefront.homepage.data

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.KmmOngoingOrderState

class KmmOngoingOrderEnabledCheck(
    private val featureManager: FeatureManager
) {

    suspend operator fun invoke(): Boolean {
        return featureManager.getFeature(KmmOngoingOrderState::class.java).isEnabled
    }
}
