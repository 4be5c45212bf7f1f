/*
 * Turns a SignInWithGoogleFeatureFlag into a SignInWithGoogleValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SignInWithGoogleFeatureFlag

class SignInWithGoogleMapper : FeatureCreatorWithoutAbTest<SignInWithGoogleValue, SignInWithGoogleFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = SignInWithGoogleFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: SignInWithGoogleFeatureFlag) = SignInWithGoogleValue(flag.isEnabled)
}
