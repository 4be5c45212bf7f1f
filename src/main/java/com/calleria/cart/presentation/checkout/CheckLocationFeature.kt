/*
 * Suspending FeatureManager extension that looks up the CheckLocationBeforeOrderValue feature by
 * its class and returns it as is.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.CheckLocationBeforeOrderValue
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.getCheckLocationBeforeOrderValue(): CheckLocationBeforeOrderValue {
    return getFeature(CheckLocationBeforeOrderValue::class.java)
}
