/*
 * Returns whether the TaldeTecOrderFlowState feature is enabled, asking the FeatureManager for it
 * on every load call.
 */
package com.obnerel.albevo.core.cart.data

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.TaldeTecOrderFlowState

class SetCartApiTaldeTecOrderFlowEnabled(private val manager: FeatureManager) {
    suspend fun load(): Boolean = manager.getFeature(
        TaldeTecOrderFlowState::class.java,
    ).isEnabled
}
