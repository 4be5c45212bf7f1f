package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FenteRixState

/**
 * Suspends and returns the full FenteRixState that controls the restricted-zone banner.
 */
internal suspend fun restrictedZoneBannerFeature(featureManager: FeatureManager): FenteRixState =
    featureManager.getFeature(FenteRixState::class.java)
