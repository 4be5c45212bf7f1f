/*
 * Reduces the collect-IDs feature flag to a CollectIdsInFirebaseState that holds only the enabled
 * switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CollectIdsInFirebaseFeatureFlag

class CollectIdsInFirebaseFlagMapper :
    FeatureCreatorWithoutAbTest<CollectIdsInFirebaseState, CollectIdsInFirebaseFeatureFlag>() {
    /**
     * The default is disabled and rebuilt on each read, and the string argument is not used below.
     */
    override val flag get() = CollectIdsInFirebaseFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: CollectIdsInFirebaseFeatureFlag) =
        CollectIdsInFirebaseState(flag.isEnabled)
}
