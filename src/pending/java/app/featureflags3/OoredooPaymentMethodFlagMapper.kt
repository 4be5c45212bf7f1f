package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.OoredooPaymentMethodFeatureFlag

class OoredooPaymentMethodFlagMapper :
    FeatureCreatorWithoutAbTest<OoredooPaymentMethodState, OoredooPaymentMethodFeatureFlag>() {
    /**
     * Default flag has both switches off.
     */
    override fun getFlag() = OoredooPaymentMethodFeatureFlag(false, false, 0)
    /**
     * Both booleans carry over independently; the trailing numeric argument is dropped.
     */
    override fun toState(flag: OoredooPaymentMethodFeatureFlag) =
        OoredooPaymentMethodState(flag.isEnabled, flag.isPaymentModalsEnabled)
}
