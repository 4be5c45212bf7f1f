/*
 * Immutable toggle that returns its stored enabled value through isEnabled.
 */
package app.featureflags3

import featurestate.FeatureState

class ToggleStateGamma(
    private val enabled: Boolean
) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}
