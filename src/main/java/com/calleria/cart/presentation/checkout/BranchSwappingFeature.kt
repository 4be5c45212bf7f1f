/*
 * Suspending FeatureManager shortcut that fetches the BranchSwappingValue feature by its class.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.BranchSwappingValue
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.getBranchSwappingValue(): BranchSwappingValue {
    return getFeature(BranchSwappingValue::class.java)
}
