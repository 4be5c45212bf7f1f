/*
 * Read-only state whose isEnabled reports the enabled value given when it was created.
 */
package app.featureflags3

import featurestate.FeatureState

class CollectIdsInFirebaseState(
    private val enabled: Boolean
) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}
