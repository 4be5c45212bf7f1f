/*
 * Suspends to read the cart cutlery options flag from the feature manager and returns it
 * unchanged.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.CartCutleryOptionsValue
import com.albevo.featuretoggle.FeatureManager

suspend fun fetchCutleryOptions(featureManager: FeatureManager): CartCutleryOptionsValue =
    featureManager.getFeature(CartCutleryOptionsValue::class.java)
