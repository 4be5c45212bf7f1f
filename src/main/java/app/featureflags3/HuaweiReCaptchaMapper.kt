/*
 * Maps a HuaweiReCaptchaFeatureFlag to a HuaweiReCaptchaValue and copies both isEnabled and
 * isInitSdkEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.HuaweiReCaptchaFeatureFlag

class HuaweiReCaptchaMapper : FeatureCreatorWithoutAbTest<HuaweiReCaptchaValue, HuaweiReCaptchaFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag, with true as its first argument, on each read.
     */
    override val flag get() = HuaweiReCaptchaFeatureFlag(true, false, "0.0.0")

    override fun createFeatureFromFlag(flag: HuaweiReCaptchaFeatureFlag) = HuaweiReCaptchaValue(flag.isEnabled, flag.isInitSdkEnabled)
}
