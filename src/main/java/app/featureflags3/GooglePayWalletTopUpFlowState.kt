/*
 * Exposes the enabled flag only via isEnabled, with gateway, merchant id and the account-verified
 * Boolean as public values.
 */
package app.featureflags3

import app.features.FeatureState

class GooglePayWalletTopUpFlowState(
    private val enabled: Boolean,
    val gateway: String,
    val gatewayMerchantId: String,
    val useAccountVerified: Boolean
) : FeatureState {
    override fun isEnabled() = enabled

}
