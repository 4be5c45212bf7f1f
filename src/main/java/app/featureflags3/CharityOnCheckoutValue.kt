/*
 * isEnabled reports the stored enabled value, and minVersionName is kept privately.
 */
package app.featureflags3

import app.featurestate.FeatureState

class CharityOnCheckoutValue(
    private val enabled: Boolean,
    private val minVersionName: String?,
) : FeatureState {
    override fun isEnabled() = enabled
}
