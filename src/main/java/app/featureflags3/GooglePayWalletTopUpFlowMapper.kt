/*
 * Maps the wallet top-up flag to GooglePayWalletTopUpFlowState, carrying over enabled, gateway,
 * merchant id and the account-verified value. The getter yields a disabled flag with empty
 * strings.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GooglePayWalletTopUpFlowFeatureFlag

class GooglePayWalletTopUpFlowMapper :
    FeatureCreatorWithoutAbTest<GooglePayWalletTopUpFlowState, GooglePayWalletTopUpFlowFeatureFlag>() {
    /**
     * The custom getter means this is not a cached field; every access builds a new flag.
     */
    override val flag: GooglePayWalletTopUpFlowFeatureFlag get() =
        GooglePayWalletTopUpFlowFeatureFlag(false, "", "", "0.0.0", false)

    /**
     * The fourth flag constructor argument, a string, is not among the four values passed to the
     * state.
     */
    override fun createFeatureFromFlag(flag: GooglePayWalletTopUpFlowFeatureFlag): GooglePayWalletTopUpFlowState =
        GooglePayWalletTopUpFlowState(
            flag.isEnabled,
            flag.gateway,
            flag.gatewayMerchantId,
            flag.useAccountVerified
        )
}
