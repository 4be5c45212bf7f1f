/*
 * isEnabled reports the stored enabled value, and initSdkEnabled is kept privately.
 */
package app.featureflags3

import app.featurestate.FeatureState

class HuaweiReCaptchaValue(
    private val enabled: Boolean,
    private val initSdkEnabled: Boolean,
) : FeatureState {
    override fun isEnabled() = enabled
}
