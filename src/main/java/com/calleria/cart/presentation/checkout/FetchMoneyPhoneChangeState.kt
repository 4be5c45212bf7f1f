/*
 * Reads the feature imported as MoneyPhoneChangeState from the FeatureManager; it suspends, so it
 * must run inside a coroutine.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.OoredooMoneyPhoneChangeState as MoneyPhoneChangeState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchMoneyPhoneChangeState(): MoneyPhoneChangeState {
    return getFeature(MoneyPhoneChangeState::class.java)
}
