package com.calleria.feature_delivery.presentation.detail

import com.albevo.featuretoggle.FeatureManager
import featureflags.ScheduledPickUpFlagState

/**
 * Checks if the scheduled pick-up feature is enabled via feature flags.
 * @param featureManager The feature manager to query feature flags
 * @return True if the scheduled pick-up feature is enabled
 */
suspend fun isScheduledPickUpFeatureEnabled(featureManager: FeatureManager): Boolean {
    // Suspends while the flag is read, so this must be called from a coroutine, never from a plain
    // click handler.
    return featureManager.getFeature(ScheduledPickUpFlagState::class.java).isEnabled()
}
