/*
 * Holds two independent switches, isEnabled and initSdkEnabled, set once at construction.
 */
package app.featureflags3

import featurecore.FeatureState

internal class ReCaptchaState(
    enabled: Boolean,
    val initSdkEnabled: Boolean,
) : FeatureState {
    override val isEnabled: Boolean = enabled
}
