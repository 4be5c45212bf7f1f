/*
 * Maps an achievements feature flag to an AchievementsState that carries only its enabled value;
 * the flag getter builds a new disabled instance on each read.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class AchievementsMapper : FeatureCreatorWithoutAbTest<AchievementsState, AchievementsFeatureFlag>() {

    override val flag get() = AchievementsFeatureFlag(
        isEnabled = false,
        minVersionName = "0.0.0"
    )

    override fun createFeatureFromFlag(flag: AchievementsFeatureFlag) =
        AchievementsState(flag.isEnabled)
}
