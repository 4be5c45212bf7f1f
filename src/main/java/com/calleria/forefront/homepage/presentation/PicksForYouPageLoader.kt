/*
 * Fetches PicksForYouPageState by class from the given FeatureManager and returns it as is,
 * suspending like the lookup.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.PicksForYouPageState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadPicksForYouPage(
    featureManager: FeatureManager
): PicksForYouPageState = featureManager.getFeature(
    PicksForYouPageState::class.java
)
