/*
 * Maps the picks-for-you page flag to a PicksForYouPageState that holds only the enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PicksForYouPageFeatureFlag

class PicksForYouPageFlagMapper :
    FeatureCreatorWithoutAbTest<PicksForYouPageState, PicksForYouPageFeatureFlag>() {
    /**
     * Each read returns a new disabled default, and its string argument is dropped.
     */
    override val flag get() = PicksForYouPageFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: PicksForYouPageFeatureFlag) =
        PicksForYouPageState(flag.isEnabled)
}
