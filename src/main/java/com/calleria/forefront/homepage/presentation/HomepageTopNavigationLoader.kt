/*
 * Fetches the HomepageTopNavigationValue feature from the given FeatureManager by its class, so it
 * must be called from a coroutine.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.HomepageTopNavigationValue
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadHomepageTopNavigation(
    featureManager: FeatureManager
): HomepageTopNavigationValue = featureManager.getFeature(
    HomepageTopNavigationValue::class.java
)
