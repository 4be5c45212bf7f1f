/*
 * Suspends until the given FeatureManager returns the MarketplaceStoriesState feature, looked up
 * by its class.
 */
package com.calleria.merchant.presentation.marketplace

import app.featureflags3.MarketplaceStoriesState
import com.albevo.featuretoggle.FeatureManager

suspend fun getMarketplaceStoriesState(featureManager: FeatureManager): MarketplaceStoriesState = featureManager.getFeature(MarketplaceStoriesState::class.java)
