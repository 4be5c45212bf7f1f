/*
 * Looks up the prime merchant black page feature state and returns just its enabled flag.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.PrimeMerchantBlackPageState

suspend fun isPrimeMerchantBlackPageEnabled(
	featureManager: FeatureManager,
): Boolean = featureManager
	.getFeature(PrimeMerchantBlackPageState::class.java).isEnabled
