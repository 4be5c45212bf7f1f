/*
 * Extension on FeatureManager that suspends while it fetches the phone-change feature by its
 * class.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import app.featureflags3.OoredooMoneyPhoneChangeState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.getOoredooMoneyPhoneChangeState() =
    getFeature(OoredooMoneyPhoneChangeState::class.java)
