/*
 * Suspends while reading the MarketButtonGeneralSearchState feature from the manager and returns
 * whether it is enabled.
 */
package com.calleria.search.presentation.generalSearch

import com.albevo.featuretoggle.FeatureManager
import features.MarketButtonGeneralSearchState

suspend fun isMarketButtonEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(MarketButtonGeneralSearchState::class.java).isEnabled()
