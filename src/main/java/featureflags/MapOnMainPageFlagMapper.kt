/*
 * Maps the imported main page map flag to MapOnMainPageFlagState by copying isEnabled. The flag
 * getter builds a new instance on each read.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendMapOnMainPageFeatureFlag

class MapOnMainPageFlagMapper : FeatureCreatorWithoutAbTest<MapOnMainPageFlagState, SnoosendMapOnMainPageFeatureFlag>() {

    override val flag get() = SnoosendMapOnMainPageFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendMapOnMainPageFeatureFlag): MapOnMainPageFlagState {
        return MapOnMainPageFlagState(flag.isEnabled)
    }
}
