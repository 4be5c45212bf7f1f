/*
 * Each load call fetches the BranchSwappingValue feature from the FeatureManager and returns it
 * unchanged.
 */
package com.obnerel.albevo.core.cart.data

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.BranchSwappingValue

class UpdateMaxItemCountBranchSwappingValue(
    private val manager: FeatureManager,
) {
    suspend fun load(): BranchSwappingValue = manager.getFeature(BranchSwappingValue::class.java)
}
