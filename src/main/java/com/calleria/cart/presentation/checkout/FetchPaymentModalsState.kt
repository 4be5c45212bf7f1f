/*
 * Reads the feature imported as PaymentModalsState from the FeatureManager; it suspends, so it
 * must run inside a coroutine.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.OoredooPaymentMethodState as PaymentModalsState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchPaymentModalsState(): PaymentModalsState {
    return getFeature(PaymentModalsState::class.java)
}
