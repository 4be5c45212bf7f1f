/*
 * Returns whether the GroupOrderState feature is enabled, querying the FeatureManager on each load
 * call.
 */
package com.obnerel.albevo.core.cart.data

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.GroupOrderState

class SingleCartRepositoryImplGroupOrderEnabled(private val manager: FeatureManager) {
    suspend fun load(): Boolean = manager.getFeature(GroupOrderState::class.java).isEnabled()
}
