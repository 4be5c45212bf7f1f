package com.calleria.search.presentation.generalSearch

import com.albevo.featuretoggle.FeatureManager
import featureflags5.MarketButtonGeneralSearchState

/**
 * Suspends while the flag is read; true only when the general search market button flag is
 * enabled.
 */
suspend fun isMarketButtonEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(MarketButtonGeneralSearchState::class.java).isEnabled
