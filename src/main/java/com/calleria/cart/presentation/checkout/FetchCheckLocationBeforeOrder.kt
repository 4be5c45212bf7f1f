/*
 * Reads the CheckLocationBeforeOrderValue feature from the FeatureManager; it suspends, so it must
 * run inside a coroutine.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.CheckLocationBeforeOrderValue
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchCheckLocationBeforeOrder(): CheckLocationBeforeOrderValue {
    return getFeature(CheckLocationBeforeOrderValue::class.java)
}
