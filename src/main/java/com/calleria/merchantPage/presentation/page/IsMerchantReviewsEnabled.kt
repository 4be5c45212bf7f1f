/*
 * Reads the merchant reviews feature state from the feature manager and returns only its enabled
 * flag.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MerchantReviewsState

suspend fun isMerchantReviewsEnabled(
	featureManager: FeatureManager,
): Boolean = featureManager.getFeature(MerchantReviewsState::class.java).isEnabled
