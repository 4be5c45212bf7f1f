/*
 * Suspends while the feature manager resolves the HomepageTopNavigationValue flag and returns the
 * whole value object.
 */
package com.calleria.forefront.homepage.data

import app.featureflags3.HomepageTopNavigationValue
import com.albevo.featuretoggle.FeatureManager

suspend fun getHomepageTopNavigation(featureManager: FeatureManager): HomepageTopNavigationValue {
    return featureManager.getFeature(HomepageTopNavigationValue::class.java)
}
