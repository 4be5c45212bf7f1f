/*
 * Builds a fast-filters page delegate with marketplace turned off and a feature flag read from the
 * feature manager, blocking the constructing thread until that read finishes.
 */
package com.calleria.forefront.homepage.presentation.delegate

import app.featureflags3.TaldeTecOrderFlowState
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersPageDelegate
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.runBlocking

class FastFiltersCategoryPageDelegate(featureManager: FeatureManager) :
    FastFiltersPageDelegate(
        taldeTecFeatureEnabled = runBlocking {
            return@runBlocking featureManager.getFeature(TaldeTecOrderFlowState::class.java)
                .isEnabled
        },
        isMarketplaceEnabled = false
    )
