/*
 * Suspends to fetch the BranchSwappingValue flag from the feature manager and returns the whole
 * value.
 */
package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.BranchSwappingValue

internal suspend fun itemAvailabilityFeature(featureManager: FeatureManager): BranchSwappingValue =
    featureManager.getFeature(BranchSwappingValue::class.java)
