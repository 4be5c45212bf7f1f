/*
 * Suspends until the given FeatureManager returns the PlainFlagValue feature, looked up by its
 * class.
 */
package com.calleria.merchant.presentation.marketplace

import app.featureflags3.PlainFlagValue
import com.albevo.featuretoggle.FeatureManager

suspend fun getPlainFlagValue(featureManager: FeatureManager): PlainFlagValue = featureManager.getFeature(PlainFlagValue::class.java)
