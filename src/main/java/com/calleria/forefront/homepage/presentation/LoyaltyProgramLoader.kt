/*
 * Looks up LoyaltyProgramState by class in the given FeatureManager and returns it unchanged, from
 * coroutine context.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.LoyaltyProgramState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadLoyaltyProgram(
    featureManager: FeatureManager
): LoyaltyProgramState = featureManager.getFeature(
    LoyaltyProgramState::class.java
)
