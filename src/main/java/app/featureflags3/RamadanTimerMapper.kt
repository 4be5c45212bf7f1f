/*
 * Maps a RamadanTimerFeatureFlag to a RamadanTimerState, copying isEnabled and the integer
 * garrinoMerchantId as they are.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.RamadanTimerFeatureFlag

internal class RamadanTimerMapper : FeatureCreatorWithoutAbTest<RamadanTimerState, RamadanTimerFeatureFlag>() {
    /**
     * A new flag is built on every read: disabled, garrinoMerchantId 0, minVersionName "0.0.0";
     * the version name does not reach the state.
     */
    override val flag: RamadanTimerFeatureFlag get() =
        RamadanTimerFeatureFlag(
            isEnabled = false,
            garrinoMerchantId = 0,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: RamadanTimerFeatureFlag): RamadanTimerState =
        RamadanTimerState(
            enabled = flag.isEnabled,
            garrinoMerchantId = flag.garrinoMerchantId,
        )
}
