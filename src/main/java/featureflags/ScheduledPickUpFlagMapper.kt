/*
 * Turns the imported scheduled pick-up flag into ScheduledPickUpFlagState by copying isEnabled.
 * The flag getter creates a fresh flag object on every access.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendScheduledPickUpFeatureFlag

class ScheduledPickUpFlagMapper : FeatureCreatorWithoutAbTest<ScheduledPickUpFlagState, SnoosendScheduledPickUpFeatureFlag>() {

    override val flag get() = SnoosendScheduledPickUpFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendScheduledPickUpFeatureFlag): ScheduledPickUpFlagState {
        return ScheduledPickUpFlagState(flag.isEnabled)
    }
}
