/*
 * Loads the marketplace complex product change state from the feature manager for the delete path;
 * it requests the same feature class as the add loader, so both return equivalent state.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MarketplaceComplexProductChangeState

suspend fun loadMarketplaceComplexProductChangeStateForDelete(
	featureManager: FeatureManager,
): MarketplaceComplexProductChangeState {
	val stateClass: Class<MarketplaceComplexProductChangeState> =
		MarketplaceComplexProductChangeState::class.java
	return featureManager.getFeature(stateClass)
}
