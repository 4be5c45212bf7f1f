/*
 * Holds a fixed enabled value that isEnabled reports through FeatureState.
 */
package featureflags

import features.FeatureState

class AddCheckoutTipsFlagState(private val enabled: Boolean)  : FeatureState {
    override fun isEnabled() = enabled
}
