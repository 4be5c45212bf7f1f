/*
 * Maps the Geofencing2 flag to the shared ToggleState type, not a dedicated state class. Only
 * isEnabled is copied, and the getter builds a new disabled flag each time.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.Geofencing2FeatureFlag

class Geofencing2FlagMapper :
    FeatureCreatorWithoutAbTest<ToggleState, Geofencing2FeatureFlag>() {
    override val flag: Geofencing2FeatureFlag get() = Geofencing2FeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: Geofencing2FeatureFlag): ToggleState = ToggleState(flag.isEnabled)
}
