/*
 * Maps a ValvabexCharityFeatureFlag to a ValvabexCharityState that carries only isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexCharityFeatureFlag

internal class ValvabexCharityMapper : FeatureCreatorWithoutAbTest<ValvabexCharityState, ValvabexCharityFeatureFlag>() {
    /**
     * Because this is a getter, each access creates a new flag: off, minVersionName "0.0.0".
     */
    override val flag: ValvabexCharityFeatureFlag get() =
        ValvabexCharityFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: ValvabexCharityFeatureFlag): ValvabexCharityState =
        ValvabexCharityState(
            enabled = flag.isEnabled,
        )
}
