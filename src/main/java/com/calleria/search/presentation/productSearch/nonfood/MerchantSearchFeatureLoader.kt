/*
 * Suspending loader that reads the merchant search suggestion flag state from the feature manager,
 * looked up by its class.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.albevo.featuretoggle.FeatureManager
import app.featureflags4.MerchantSearchSuggestionFlagState
import kotlinx.coroutines.CoroutineScope

/** Loader for the merchant search feature flag. */
internal class MerchantSearchFeatureLoader(private val featureManager: FeatureManager) : suspend (CoroutineScope) -> MerchantSearchSuggestionFlagState {
    /**
     * Each call queries the manager afresh, and nothing is cached here.
     */
    override suspend fun invoke(scope: CoroutineScope): MerchantSearchSuggestionFlagState = featureManager.getFeature(MerchantSearchSuggestionFlagState::class.java)
}
