/*
 * Fetches the aliased MarketHomePageValue by class from the FeatureManager, using the alias for
 * both the lookup key and return type.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.AlbevoMarketHomePageValue as MarketHomePageValue
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadMarketHomePage(
    featureManager: FeatureManager
): MarketHomePageValue = featureManager.getFeature(
    MarketHomePageValue::class.java
)
