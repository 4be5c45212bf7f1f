/*
 * Holds two Long settings, for the order list and the order detail, and loads them as a feature
 * from the feature manager.
 */
package com.albevo.feature.charizard

import com.albevo.featuretoggle.FeatureManager

class TrackingOrderState(
    val orderListFrequencySeconds: Long,
    val orderDetailFrequencySeconds: Long
)

suspend fun FeatureManager.getTrackingOrderState() =
  getFeature(TrackingOrderState::class.java)
