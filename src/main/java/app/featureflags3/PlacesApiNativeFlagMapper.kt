/*
 * Maps the native places API flag to a ToggleStateGamma from its isEnabled value; each flag read
 * constructs a fresh default from false and "0.0.0".
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PlacesAPINativeImplFeatureFlag

class PlacesApiNativeFlagMapper: FeatureCreatorWithoutAbTest<ToggleStateGamma, PlacesAPINativeImplFeatureFlag>() {
    override val flag: PlacesAPINativeImplFeatureFlag
        get() = PlacesAPINativeImplFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: PlacesAPINativeImplFeatureFlag) = ToggleStateGamma(flag.isEnabled)
}
