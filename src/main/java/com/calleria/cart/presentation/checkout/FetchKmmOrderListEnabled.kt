/*
 * Suspends to read the KmmOrderListState flag and reduces it to whether it is enabled.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.KmmOrderListState
import com.albevo.featuretoggle.FeatureManager

suspend fun fetchKmmOrderListEnabled(featureManager: FeatureManager): Boolean = featureManager
        .getFeature(KmmOrderListState::class.java)
        .isEnabled()
