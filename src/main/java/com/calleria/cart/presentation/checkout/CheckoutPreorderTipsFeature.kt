/*
 * Looks up the CheckoutPreorderTipsState feature by its class from the given FeatureManager.
 */
package com.calleria.cart.presentation.checkout

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CheckoutPreorderTipsState

suspend fun getCheckoutPreorderTipsFeature(featureManager: FeatureManager): CheckoutPreorderTipsState {
    return featureManager.getFeature(CheckoutPreorderTipsState::class.java)
}
