/*
 * Looks up the BranchSwappingValue feature flag from the given FeatureManager and returns it,
 * suspending while it resolves.
 */
package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.BranchSwappingValue

suspend fun branchSwappingFeature(featureManager: FeatureManager): BranchSwappingValue {
		return featureManager.getFeature(BranchSwappingValue::class.java)
	}
