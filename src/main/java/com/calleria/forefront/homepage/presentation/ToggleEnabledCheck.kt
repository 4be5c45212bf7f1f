/*
 * Reports whether the toggle-state feature is enabled, as read from the feature manager.
 */
package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineScope
import app.featureflags3.ToggleState

suspend fun CoroutineScope.isToggleEnabled(featureManager: FeatureManager): Boolean {
    // The result is the fetched feature's own flag.
    return featureManager.getFeature(ToggleState::class.java).isEnabled
}
