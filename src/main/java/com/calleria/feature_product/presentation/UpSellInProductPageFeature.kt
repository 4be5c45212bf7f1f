package com.calleria.feature_product.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags4.UpSellInProductPageFlagState

/**
 * Returns the whole flag state rather than a Boolean.
 */
suspend fun FeatureManager.getUpSellInProductPageFlagState(): UpSellInProductPageFlagState {
    return getFeature(UpSellInProductPageFlagState::class.java)
}
