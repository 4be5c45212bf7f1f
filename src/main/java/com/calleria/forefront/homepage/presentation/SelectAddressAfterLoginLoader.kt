/*
 * Reads SelectAddressAfterLoginState from the FeatureManager, keyed by its class, and returns it
 * without change; callers must be suspending.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.SelectAddressAfterLoginState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadSelectAddressAfterLogin(
    featureManager: FeatureManager
): SelectAddressAfterLoginState = featureManager.getFeature(
    SelectAddressAfterLoginState::class.java
)
