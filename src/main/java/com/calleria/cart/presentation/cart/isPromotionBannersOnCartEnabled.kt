/*
 * Suspends to fetch the promotion-banners feature, casts it to FeatureState and returns only its
 * isEnabled flag.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.PromotionBannersOnCartState
import com.albevo.featuretoggle.FeatureManager
import featurestate.FeatureState

suspend fun isPromotionBannersOnCartEnabled(featureManager: FeatureManager) =
  (featureManager.getFeature(PromotionBannersOnCartState::class.java) as FeatureState).isEnabled
