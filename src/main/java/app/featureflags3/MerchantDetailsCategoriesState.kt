/*
 * Wraps the merchant details categories switch and returns it from isEnabled.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class MerchantDetailsCategoriesState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled(): Boolean {
        return enabled
    }
}
