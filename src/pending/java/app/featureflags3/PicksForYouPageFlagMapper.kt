package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PicksForYouPageFeatureFlag

class PicksForYouPageFlagMapper :
    FeatureCreatorWithoutAbTest<PicksForYouPageState, PicksForYouPageFeatureFlag>() {
    /**
     * Default flag starts disabled.
     */
    override fun getFlag() = PicksForYouPageFeatureFlag(false, "0.0.0")
    /**
     * Only isEnabled carries over into the state.
     */
    override fun toState(flag: PicksForYouPageFeatureFlag) =
        PicksForYouPageState(flag.isEnabled)
}
