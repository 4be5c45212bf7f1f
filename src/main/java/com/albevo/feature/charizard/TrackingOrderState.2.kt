package com.albevo.feature.charizard

/**
 * Both intervals are in seconds; callers convert them as they need.
 */
class TrackingOrderState(
    val orderListFrequencySeconds: Long,
    val orderDetailFrequencySeconds: Long
)
