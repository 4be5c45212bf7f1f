/*
 * Fetches the branch swapping feature value from the feature manager as a whole object, leaving
 * callers to read it.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.BranchSwappingValue

suspend fun loadBranchSwappingValue(
	featureManager: FeatureManager,
): BranchSwappingValue = featureManager.getFeature(BranchSwappingValue::class.java)
