/*
 * Suspends while resolving the FlagWithCodeState flag and reduces it to its isEnabled result.
 */
package com.calleria.forefront.homepage.data

import app.featureflags3.FlagWithCodeState
import com.albevo.featuretoggle.FeatureManager

suspend fun isShortVideoFeedEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(FlagWithCodeState::class.java).isEnabled()
}
