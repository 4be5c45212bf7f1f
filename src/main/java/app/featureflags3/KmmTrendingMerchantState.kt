/*
 * Immutable trending-merchant state whose isEnabled reflects the constructor's enabled argument.
 */
package app.featureflags3

import featurestate.FeatureState

class KmmTrendingMerchantState(
    private val enabled: Boolean
) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}
