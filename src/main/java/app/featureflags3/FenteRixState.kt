/*
 * Holds one enabled switch as FeatureState.isEnabled, fixed when the object is built.
 */
package app.featureflags3

import featurecore.FeatureState

class FenteRixState(enabled: Boolean) : FeatureState {
    override val isEnabled: Boolean = enabled
}
