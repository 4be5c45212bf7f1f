/*
 * Wraps one Boolean fixed at construction and returns it unchanged from isEnabled.
 */
package app.featureflags4

import app.features.FeatureState

class MerchantSearchSuggestionFlagState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled(): Boolean = enabled
}
