/*
 * Maps the loyalty bottom bar flag to LoyaltyBottomBarState by copying isEnabled; its flag getter
 * builds a new disabled instance on every access.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class LoyaltyBottomBarMapper : FeatureCreatorWithoutAbTest<LoyaltyBottomBarState, LoyaltyBottomBarFeatureFlag>() {

    override val flag get() = LoyaltyBottomBarFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: LoyaltyBottomBarFeatureFlag) =
        LoyaltyBottomBarState(flag.isEnabled)
}
