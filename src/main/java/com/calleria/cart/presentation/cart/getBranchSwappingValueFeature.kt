/*
 * Suspends to read the BranchSwappingValue feature from the given FeatureManager, returning it
 * uncast.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.BranchSwappingValue
import com.albevo.featuretoggle.FeatureManager

suspend fun getBranchSwappingValueFeature(featureManager: FeatureManager) =
  featureManager.getFeature(BranchSwappingValue::class.java)
