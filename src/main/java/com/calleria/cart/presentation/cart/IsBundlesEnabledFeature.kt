/*
 * Suspends to fetch the ProductBundlesState object from the feature manager and returns it, not a
 * boolean.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.ProductBundlesState
import com.albevo.featuretoggle.FeatureManager

suspend fun isBundlesEnabledFeature(featureManager: FeatureManager) = featureManager.getFeature(
    ProductBundlesState::class.java
)
