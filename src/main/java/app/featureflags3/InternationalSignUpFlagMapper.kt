/*
 * Maps the international sign-up feature flag to an InternationalSignUpState that carries only
 * isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.InternationalSignUpFeatureFlag

class InternationalSignUpFlagMapper :
    FeatureCreatorWithoutAbTest<InternationalSignUpState, InternationalSignUpFeatureFlag>() {
    /**
     * A disabled default is created on each read, and its string argument is dropped.
     */
    override val flag get() = InternationalSignUpFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: InternationalSignUpFeatureFlag) =
        InternationalSignUpState(flag.isEnabled)
}
