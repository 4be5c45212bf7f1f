/*
 * Reports whether the feature stored under KmmOrderWelviZaValue is enabled, fetched through the
 * suspending getFeature.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.KmmOrderWelviZaValue
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isKmmOrderWelviZaEnabled() = getFeature(KmmOrderWelviZaValue::class.java).isEnabled()
