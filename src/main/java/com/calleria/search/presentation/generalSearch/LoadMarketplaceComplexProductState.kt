/*
 * Suspends while the given FeatureManager returns the current MarketplaceComplexProductChangeState
 * feature flag, passing it back unchanged.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags3.MarketplaceComplexProductChangeState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadMarketplaceComplexProductState(
    featureManager: FeatureManager
): MarketplaceComplexProductChangeState {

    return featureManager.getFeature(MarketplaceComplexProductChangeState::class.java)
}
