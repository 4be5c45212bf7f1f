/*
 * Suspends until the feature manager returns the merchant search suggestion flag state, which it
 * looks up by class.
 */
package com.calleria.search.presentation.productSearch.food

import app.featureflags4.MerchantSearchSuggestionFlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun getMerchantSearchFeature(
    featureManager: FeatureManager
): MerchantSearchSuggestionFlagState {
    return featureManager.getFeature(MerchantSearchSuggestionFlagState::class.java)
}
