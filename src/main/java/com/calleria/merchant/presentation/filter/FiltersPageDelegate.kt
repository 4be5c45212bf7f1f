/*
 * Sets up the fast-filters page with marketplace always enabled and the order-flow setting read
 * from the feature manager.
 */
package com.calleria.merchant.presentation.filter

import app.featureflags3.TaldeTecOrderFlowState
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersPageDelegate
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.runBlocking

/**
 * runBlocking reads the flag once, during construction, and blocks the constructing thread until
 * getFeature returns.
 */
class FiltersPageDelegate(featureManager: FeatureManager): FastFiltersPageDelegate(
    isMarketplaceEnabled = true,
    taldeTecFeatureEnabled = runBlocking { featureManager.getFeature(TaldeTecOrderFlowState::class.java).isEnabled }
)
