/*
 * A FeatureState that pairs its isEnabled result with a public extraEnabled boolean.
 */
package app.featureflags3

import app.featurestate.FeatureState

class DualBooleanValue(private val enabled: Boolean, val extraEnabled: Boolean) : FeatureState {
    override fun isEnabled() = enabled
}
