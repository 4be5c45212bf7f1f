/*
 * Maps a ValvabexBannerFeatureFlag to a ValvabexBannerState, keeping only isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexBannerFeatureFlag

internal class ValvabexBannerMapper : FeatureCreatorWithoutAbTest<ValvabexBannerState, ValvabexBannerFeatureFlag>() {
    /**
     * Every read yields a fresh flag, switched off, with minVersionName "0.0.0".
     */
    override val flag: ValvabexBannerFeatureFlag get() =
        ValvabexBannerFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: ValvabexBannerFeatureFlag): ValvabexBannerState =
        ValvabexBannerState(
            enabled = flag.isEnabled,
        )
}
