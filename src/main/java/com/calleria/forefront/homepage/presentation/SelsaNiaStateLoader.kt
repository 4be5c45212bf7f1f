package com.calleria.forefront.homepage.presentation

import app.featureflags3.SelsaNiaState
import com.albevo.featuretoggle.FeatureManager

/**
 * Loads the SelsaNiaState feature from the feature manager.
 */
internal suspend fun getSelsaNiaState(featureManager: FeatureManager): SelsaNiaState =
    featureManager.getFeature(SelsaNiaState::class.java)
