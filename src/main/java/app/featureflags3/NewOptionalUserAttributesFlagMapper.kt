package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.NewOptionalUserAttributesFeatureFlag

class NewOptionalUserAttributesFlagMapper :
    FeatureCreatorWithoutAbTest<DualBooleanValue, NewOptionalUserAttributesFeatureFlag>() {
    /**
     * Default flag with both switches off; createFeatureFromFlag drops the trailing string argument.
     */
    override val flag get() = NewOptionalUserAttributesFeatureFlag(false, false, "0.0.0")

    /**
     * Only the two booleans carry over, in order: isEnabled first, then isPromocodeEnabled.
     */
    override fun createFeatureFromFlag(flag: NewOptionalUserAttributesFeatureFlag) =
        DualBooleanValue(flag.isEnabled, flag.isPromocodeEnabled)
}
