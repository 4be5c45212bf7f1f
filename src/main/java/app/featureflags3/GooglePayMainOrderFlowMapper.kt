/*
 * Maps the main order flow flag to GooglePayMainOrderFlowState, copying enabled, gateway, merchant
 * id and account-verified values. Its getter builds a disabled flag with empty strings.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GooglePayMainOrderFlowFeatureFlag

class GooglePayMainOrderFlowMapper :
    FeatureCreatorWithoutAbTest<GooglePayMainOrderFlowState, GooglePayMainOrderFlowFeatureFlag>() {
    /**
     * A new flag with these fixed values is constructed on every read.
     */
    override val flag: GooglePayMainOrderFlowFeatureFlag get() = GooglePayMainOrderFlowFeatureFlag(false, "", "", 0, false)
    /**
     * The arguments map positionally onto the state, so reordering the two String arguments would
     * swap gateway and merchant id.
     */
    override fun createFeatureFromFlag(flag: GooglePayMainOrderFlowFeatureFlag): GooglePayMainOrderFlowState =
        GooglePayMainOrderFlowState(
            flag.isEnabled,
            flag.gateway,
            flag.gatewayMerchantId,
            flag.useAccountVerified
        )
}
