/*
 * Returns the current TrackingOrderState from FeatureManager on each invocation, and callers read
 * its fields themselves.
 */
package com.calleria.forefront.homepage.data

import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.featuretoggle.FeatureManager

class TrackingOrderFeatureCheck(
    private val featureManager: FeatureManager
) {

    suspend operator fun invoke(): TrackingOrderState {
        return featureManager.getFeature(TrackingOrderState::class.java)
    }
}
