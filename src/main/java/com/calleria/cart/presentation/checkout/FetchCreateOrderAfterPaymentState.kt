/*
 * Reads the CreateOrderAfterPaymentState feature from the FeatureManager; it suspends, so it must
 * run inside a coroutine.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.CreateOrderAfterPaymentState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchCreateOrderAfterPaymentState(): CreateOrderAfterPaymentState {
    return getFeature(CreateOrderAfterPaymentState::class.java)
}
