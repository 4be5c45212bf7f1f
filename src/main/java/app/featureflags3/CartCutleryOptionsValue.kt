/*
 * A FeatureState that pairs its isEnabled result with a public maxCutleryCount.
 */
package app.featureflags3

import app.featurestate.FeatureState

class CartCutleryOptionsValue(
    private val enabled: Boolean,
    val maxCutleryCount: Int,
) : FeatureState {
    override fun isEnabled() = enabled
}
