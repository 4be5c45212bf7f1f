/*
 * A FeatureState that pairs the enabled Boolean with an integer code, which is exposed publicly.
 */
package app.featureflags3

import app.features.FeatureState

class FlagWithCodeState(
    private val enabled: Boolean,
    val code: Int
) : FeatureState {
    override fun isEnabled() = enabled

}
