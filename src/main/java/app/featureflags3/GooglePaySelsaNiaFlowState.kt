/*
 * Holds the enabled Boolean privately, next to the public gateway and merchant id strings.
 */
package app.featureflags3

import app.features.FeatureState

class GooglePaySelsaNiaFlowState(
    private val enabled: Boolean,
    val gateway: String,
    val gatewayMerchantId: String
) : FeatureState {
    override fun isEnabled() = enabled

}
