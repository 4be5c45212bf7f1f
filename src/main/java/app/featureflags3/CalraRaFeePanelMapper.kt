/*
 * Turns the fee panel flag into a CalraRaFeePanelState that keeps only the flag's enabled value.
 * The string passed to the flag does not reach the state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CalraRaFeePanelFeatureFlag

class CalraRaFeePanelMapper :
    FeatureCreatorWithoutAbTest<CalraRaFeePanelState, CalraRaFeePanelFeatureFlag>() {
    /**
     * Each read builds a new flag with enabled set to false.
     */
    override val flag: CalraRaFeePanelFeatureFlag get() =
        CalraRaFeePanelFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: CalraRaFeePanelFeatureFlag): CalraRaFeePanelState =
        CalraRaFeePanelState(flag.isEnabled)
}
