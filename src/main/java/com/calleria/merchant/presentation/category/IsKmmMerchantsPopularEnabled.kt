/*
 * Suspends to fetch the KmmMerchantsPopularState feature and returns only its isEnabled flag.
 */
package com.calleria.merchant.presentation.category

import app.featureflags3.KmmMerchantsPopularState
import com.albevo.featuretoggle.FeatureManager

suspend fun isKmmMerchantsPopularEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(KmmMerchantsPopularState::class.java).isEnabled
