/*
 * A FeatureState that exposes the parsed versionCodes list alongside its isEnabled result.
 */
package app.featureflags3

import app.featurestate.FeatureState

class ImmediateInAppUpdateValue(
    private val enabled: Boolean,
    val versionCodes: List<Int>,
) : FeatureState {
    override fun isEnabled() = enabled
}
