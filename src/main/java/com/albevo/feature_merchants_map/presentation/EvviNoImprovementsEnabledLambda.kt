/*
 * Reports whether the EvviNoImprovementsState feature is enabled, asking FeatureManager again each
 * time the instance is invoked as a suspend function.
 */
package com.albevo.feature_merchants_map.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.EvviNoImprovementsState

class EvviNoImprovementsEnabledLambda(private val manager: FeatureManager) {

    suspend operator fun invoke(): Boolean {
        return manager.getFeature(EvviNoImprovementsState::class.java)
            .isEnabled
    }
}
