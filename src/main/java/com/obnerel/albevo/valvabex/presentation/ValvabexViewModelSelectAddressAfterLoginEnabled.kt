/*
 * Reports whether the select-address-after-login toggle is enabled, asking the given feature
 * manager for that feature's state by its class.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.SelectAddressAfterLoginState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun isSelectAddressAfterLoginEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(SelectAddressAfterLoginState::class.java).isEnabled()
