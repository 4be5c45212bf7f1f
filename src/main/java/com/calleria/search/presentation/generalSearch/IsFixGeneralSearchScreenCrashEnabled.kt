/*
 * Reports whether the FixGeneralSearchScreenCrashState feature is enabled by asking the given
 * FeatureManager on every call.
 */
package com.calleria.search.presentation.generalSearch

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FixGeneralSearchScreenCrashState

suspend fun isFixGeneralSearchScreenCrashEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(FixGeneralSearchScreenCrashState::class.java).isEnabled
}
