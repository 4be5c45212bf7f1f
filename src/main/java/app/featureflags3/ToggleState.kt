/*
 * A bare FeatureState whose isEnabled is the constructor argument, unchanged.
 */
package app.featureflags3

import featurecore.FeatureState

class ToggleState(enabled: Boolean) : FeatureState {
    override val isEnabled: Boolean = enabled
}
