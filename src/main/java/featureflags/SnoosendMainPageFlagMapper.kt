/*
 * Turns the snoosend main page flag into a SnoosendMainPageFlagState that keeps only its on or off
 * value.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendMainPageFeatureFlag

class SnoosendMainPageFlagMapper : FeatureCreatorWithoutAbTest<SnoosendMainPageFlagState, SnoosendMainPageFeatureFlag>() {

    /**
     * This is a getter, so every read builds a new flag object rather than reusing one.
     */
    override val flag get() = SnoosendMainPageFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendMainPageFeatureFlag): SnoosendMainPageFlagState {
        return SnoosendMainPageFlagState(flag.isEnabled)
    }
}
