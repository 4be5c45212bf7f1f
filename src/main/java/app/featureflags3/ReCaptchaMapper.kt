/*
 * Maps a ReCaptchaFeatureFlag to a ReCaptchaState with two switches: isEnabled, and
 * isInitSdkEnabled stored as initSdkEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ReCaptchaFeatureFlag

internal class ReCaptchaMapper : FeatureCreatorWithoutAbTest<ReCaptchaState, ReCaptchaFeatureFlag>() {
    /**
     * Built anew on each read with both switches false and minVersionName "0.0.0", which the state
     * never keeps.
     */
    override val flag: ReCaptchaFeatureFlag get() =
        ReCaptchaFeatureFlag(
            isEnabled = false,
            isInitSdkEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: ReCaptchaFeatureFlag): ReCaptchaState =
        ReCaptchaState(
            enabled = flag.isEnabled,
            initSdkEnabled = flag.isInitSdkEnabled,
        )
}
