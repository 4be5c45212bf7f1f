/*
 * Suspends to fetch the CartCutleryOptionsValue flag from the feature manager and returns the
 * whole value.
 */
package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CartCutleryOptionsValue

internal suspend fun cutleryOptionsFeature(featureManager: FeatureManager): CartCutleryOptionsValue =
    featureManager.getFeature(CartCutleryOptionsValue::class.java)
