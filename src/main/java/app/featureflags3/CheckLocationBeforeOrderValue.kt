/*
 * A FeatureState that exposes a public checkingRadius alongside its isEnabled result.
 */
package app.featureflags3

import app.featurestate.FeatureState

class CheckLocationBeforeOrderValue(
    private val enabled: Boolean,
    val checkingRadius: Int,
) : FeatureState {
    override fun isEnabled() = enabled
}
