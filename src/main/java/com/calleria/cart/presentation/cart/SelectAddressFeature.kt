package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.SelectAddressAfterLoginState

/**
 * Fetches the SelectAddressAfterLoginState feature flag from the given FeatureManager and returns
 * it unchanged, suspending while it resolves.
 */
suspend fun selectAddressFeature(featureManager: FeatureManager): SelectAddressAfterLoginState {
		return featureManager.getFeature(SelectAddressAfterLoginState::class.java)
	}
