/*
 * Reports whether the FenteRixState feature toggle is enabled, looking it up by class through the
 * given feature manager.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.FenteRixState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun isRestrictedZoneBannerEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(FenteRixState::class.java).isEnabled
