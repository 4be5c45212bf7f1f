/*
 * Turns the options flag into a CalraRaOptionsState that carries only isEnabled. The flag's string
 * argument is not copied into the state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CalraRaOptionsFeatureFlag

class CalraRaOptionsMapper :
    FeatureCreatorWithoutAbTest<CalraRaOptionsState, CalraRaOptionsFeatureFlag>() {
    /**
     * A new disabled flag is built on every read of this property.
     */
    override val flag: CalraRaOptionsFeatureFlag get() =
        CalraRaOptionsFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: CalraRaOptionsFeatureFlag): CalraRaOptionsState =
        CalraRaOptionsState(flag.isEnabled)
}
