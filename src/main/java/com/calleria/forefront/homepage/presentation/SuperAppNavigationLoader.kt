/*
 * Fetches HomepageSuperAppNavigationValue from the given FeatureManager, keyed by its class
 * object, and returns it directly from a coroutine.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.HomepageSuperAppNavigationValue
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadSuperAppNavigation(
    featureManager: FeatureManager
): HomepageSuperAppNavigationValue = featureManager.getFeature(
    HomepageSuperAppNavigationValue::class.java
)
