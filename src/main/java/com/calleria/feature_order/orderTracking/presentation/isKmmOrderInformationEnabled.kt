/*
 * Suspending lookup of the KmmOrderInformationState feature, returning the result of its
 * isEnabled() call.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.KmmOrderInformationState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isKmmOrderInformationEnabled() = getFeature(KmmOrderInformationState::class.java).isEnabled()
