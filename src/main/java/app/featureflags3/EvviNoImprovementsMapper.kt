/*
 * Turns an EvviNoImprovementsFeatureFlag into an EvviNoImprovementsState, carrying only isEnabled
 * across.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.EvviNoImprovementsFeatureFlag

internal class EvviNoImprovementsMapper : FeatureCreatorWithoutAbTest<EvviNoImprovementsState, EvviNoImprovementsFeatureFlag>() {
    /**
     * This is a getter, so each read builds a new flag: disabled, with minVersionName "0.0.0".
     */
    override val flag: EvviNoImprovementsFeatureFlag get() =
        EvviNoImprovementsFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: EvviNoImprovementsFeatureFlag): EvviNoImprovementsState =
        EvviNoImprovementsState(
            enabled = flag.isEnabled,
        )
}
