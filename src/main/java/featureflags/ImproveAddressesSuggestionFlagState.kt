/*
 * Holds a fixed enabled value that isEnabled reports through FeatureState.
 */
package featureflags

import features.FeatureState

class ImproveAddressesSuggestionFlagState(private val enabled: Boolean)  : FeatureState {
    override fun isEnabled() = enabled
}
