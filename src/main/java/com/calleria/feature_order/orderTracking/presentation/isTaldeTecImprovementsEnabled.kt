/*
 * Returns the isEnabled value of the TaldeTecImprovementsState feature, fetched through the
 * manager's suspending getFeature.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.TaldeTecImprovementsState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isTaldeTecImprovementsEnabled() = getFeature(TaldeTecImprovementsState::class.java).isEnabled
