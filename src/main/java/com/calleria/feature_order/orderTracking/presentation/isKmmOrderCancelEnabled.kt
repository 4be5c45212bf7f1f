/*
 * Looks up KmmOrderCancelState and reports isEnabled(); callable only from a coroutine or suspend
 * function.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.KmmOrderCancelState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isKmmOrderCancelEnabled() = getFeature(KmmOrderCancelState::class.java).isEnabled()
