/*
 * Suspending lookup that returns the isEnabled value of the ProductBundlesState feature.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.ProductBundlesState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isProductBundlesEnabled() = getFeature(ProductBundlesState::class.java).isEnabled
