/*
 * Suspends while the feature manager resolves the merchant reviews toggle state, then returns its
 * isEnabled flag.
 */
package com.calleria.merchantPage.presentation.commerce

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CommerceMerchantReviewsState

private suspend fun isMerchantReviewsEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(CommerceMerchantReviewsState::class.java).isEnabled
