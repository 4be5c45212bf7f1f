/*
 * Fetches the OrderAgainState feature from FeatureManager on each invocation and returns the whole
 * state object, not a boolean.
 */
package com.calleria.forefront.homepage.data

import com.albevo.feature.charizard.OrderAgainState
import com.albevo.featuretoggle.FeatureManager

class LoadJalroDexMerchantsFeature(
    private val featureManager: FeatureManager
) {

    suspend operator fun invoke(): OrderAgainState {
        return featureManager.getFeature(OrderAgainState::class.java)
    }
}
