/*
 * Copies both order frequency values into TrackingOrderState without unit conversion, list value
 * first and detail value second; the built-in flag sets each to 10 and minVersionCode to 0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class TrackingOrderMapper : FeatureCreatorWithoutAbTest<TrackingOrderState, TrackingOrderFeatureFlag>() {

    override val flag get() = TrackingOrderFeatureFlag(
        orderListFrequencySeconds = 10L,
        orderDetailFrequencySeconds = 10L,
        minVersionCode = 0
    )

    override fun createFeatureFromFlag(flag: TrackingOrderFeatureFlag) =
        TrackingOrderState(flag.orderListFrequencySeconds, flag.orderDetailFrequencySeconds)
}
