package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendMapOnMainPageFeatureFlag

class MapOnMainPageFlagMapper : FeatureCreatorWithoutAbTest<MapOnMainPageFlagState, SnoosendMapOnMainPageFeatureFlag>() {

    /**
     * The default is off with version "0.0.0", applied when no other value is supplied.
     */
    override fun getFlag() = SnoosendMapOnMainPageFeatureFlag(false, "0.0.0")

    override fun toState(flag: SnoosendMapOnMainPageFeatureFlag): MapOnMainPageFlagState {
        return MapOnMainPageFlagState(flag.isEnabled)
    }
}
