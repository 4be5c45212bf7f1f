/*
 * Maps the SelsaNia flow flag to GooglePaySelsaNiaFlowState, keeping enabled, gateway and merchant
 * id. Unlike the other payment flows shown, it carries no account-verified value.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GooglePaySelsaNiaFlowFeatureFlag

class GooglePaySelsaNiaFlowMapper :
    FeatureCreatorWithoutAbTest<GooglePaySelsaNiaFlowState, GooglePaySelsaNiaFlowFeatureFlag>() {
    /**
     * Each read constructs a disabled flag with two empty strings and one further string.
     */
    override val flag: GooglePaySelsaNiaFlowFeatureFlag get() =
        GooglePaySelsaNiaFlowFeatureFlag(false, "", "", "0.0.0")

    override fun createFeatureFromFlag(flag: GooglePaySelsaNiaFlowFeatureFlag): GooglePaySelsaNiaFlowState =
        GooglePaySelsaNiaFlowState(flag.isEnabled, flag.gateway, flag.gatewayMerchantId)
}
