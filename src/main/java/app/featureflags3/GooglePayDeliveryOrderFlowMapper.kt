/*
 * Maps the delivery order flow flag to GooglePayDeliveryOrderFlowState by copying four of its
 * properties. The getter supplies a disabled flag with empty strings, a zero and false.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GooglePayDeliveryOrderFlowFeatureFlag

class GooglePayDeliveryOrderFlowMapper :
    FeatureCreatorWithoutAbTest<GooglePayDeliveryOrderFlowState, GooglePayDeliveryOrderFlowFeatureFlag>() {
    /**
     * The getter runs on every access, so each read yields a distinct flag instance with these
     * literal values.
     */
    override val flag: GooglePayDeliveryOrderFlowFeatureFlag get() =
        GooglePayDeliveryOrderFlowFeatureFlag(false, "", "", 0, false)

    /**
     * Only isEnabled, gateway, gatewayMerchantId and useAccountVerified are passed on,
     * positionally. Any other flag property stays behind.
     */
    override fun createFeatureFromFlag(flag: GooglePayDeliveryOrderFlowFeatureFlag): GooglePayDeliveryOrderFlowState =
        GooglePayDeliveryOrderFlowState(
            flag.isEnabled,
            flag.gateway,
            flag.gatewayMerchantId,
            flag.useAccountVerified
        )
}
