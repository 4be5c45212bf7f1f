/*
 * Suspending check that asks the feature manager for the FlagStateZero feature and returns whether
 * it is enabled.
 */
package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FlagStateZero

suspend fun isFlagZeroEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(FlagStateZero::class.java).isEnabled()
}
