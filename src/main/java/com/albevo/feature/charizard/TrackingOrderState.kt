package com.albevo.feature.charizard

import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.featuretoggle.FeatureManager

/**
 * Returns the full TrackingOrderState flag object from the feature manager.
 */
suspend fun FeatureManager.getTrackingOrderState() =
  getFeature(TrackingOrderState::class.java)
