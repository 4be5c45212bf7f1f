package com.calleria.search.presentation.generalSearch

import featureflags.MarketplaceComplexProductState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadMarketplaceComplexProductState(
    featureManager: FeatureManager
): MarketplaceComplexProductState {

    // Suspends until the feature manager returns the marketplace complex product flag state.
    return featureManager.getFeature(MarketplaceComplexProductState::class.java)
}
