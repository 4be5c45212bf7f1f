/*
 * Fetches the FenteRixState feature through the manager's getFeature, rather than only asking
 * whether a feature is enabled.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.FenteRixState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

class RestrictedZoneFeatureLookup(
    private val manager: FeatureManager
) {

    suspend operator fun invoke() = manager.getFeature<FenteRixState>()
}
