/*
 * Copies the loyalty points flag's isEnabled into LoyaltyPointsState; the built-in flag is
 * disabled with minimum version name 0.0.0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class LoyaltyPointsMapper : FeatureCreatorWithoutAbTest<LoyaltyPointsState, LoyaltyPointsFeatureFlag>() {

    override val flag get() = LoyaltyPointsFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: LoyaltyPointsFeatureFlag) =
        LoyaltyPointsState(flag.isEnabled)
}
