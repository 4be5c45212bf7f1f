/*
 * Suspends to look up the loyalty points feature and reports whether it is enabled.
 */
package com.calleria.forefront.account.presentation.loyalty

import com.albevo.feature.charizard.LoyaltyPointsState
import com.albevo.featuretoggle.FeatureManager

suspend fun loyaltyPointsEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(LoyaltyPointsState::class.java).isEnabled
