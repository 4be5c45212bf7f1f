/*
 * Maps a dark mode flag to a DarkModeState, building a fresh default flag with both boolean
 * arguments false on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.DarkModeFeatureFlag

class DarkModeFlagMapper: FeatureCreatorWithoutAbTest<DarkModeState, DarkModeFeatureFlag>() {

    override val flag: DarkModeFeatureFlag
        get() = DarkModeFeatureFlag(false, false, "0.0.0")

    override fun createFeatureFromFlag(flag: DarkModeFeatureFlag) =
        DarkModeState(enabled = flag.isEnabled, mapsCustomStylesEnabled = flag.isEnabled && flag.isMapsCustomStylesEnabled)
}
