/*
 * Suspends to fetch the CharityOnCheckoutValue feature and reports whether it is enabled.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.CharityOnCheckoutValue
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.isCharityOnCheckoutEnabled(): Boolean {
    return this.getFeature(CharityOnCheckoutValue::class.java).isEnabled()
}
