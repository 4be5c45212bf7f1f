/*
 * A suspend lookup that returns the feature manager's Boolean answer on whether the
 * TaldeTecOrderFlowState feature is enabled.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled

class TaldeTecOrderFlowEnabledLookup(
    private val manager: FeatureManager
) {

    suspend operator fun invoke(): Boolean {
        return manager.isFeatureEnabled<TaldeTecOrderFlowState>()
    }
}
