package com.calleria.forefront.homepage.presentation

import com.albevo.feature.charizard.AchievementsState
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineScope

// Suspend block that tells whether the achievements feature is enabled.
internal fun isAchievementsEnabled(featureManager: FeatureManager): suspend CoroutineScope.() -> Boolean = {
    featureManager.getFeature(AchievementsState::class.java).isEnabled
}
