/*
 * Adds a feature-manager property that yields a suspend block looking up the marketplace stories
 * feature state.
 */
package com.calleria.merchant.presentation.marketplace

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MarketplaceStoriesState
import kotlinx.coroutines.CoroutineScope

/**
 * Each read builds a new block, and the lookup runs only when that block is run.
 */
internal val FeatureManager.loadMarketplaceStoriesFeature: suspend CoroutineScope.() -> MarketplaceStoriesState
    get() = {
        getFeature(MarketplaceStoriesState::class.java)
    }
