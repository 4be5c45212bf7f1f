/*
 * Maps the Ooredoo payment-method flag to a state that holds two switches: the main enabled switch
 * and the payment-modals switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.OoredooPaymentMethodFeatureFlag

class OoredooPaymentMethodFlagMapper :
    FeatureCreatorWithoutAbTest<OoredooPaymentMethodState, OoredooPaymentMethodFeatureFlag>() {
    /**
     * Both switches default to false and are rebuilt on each read, and the numeric third argument
     * is not copied.
     */
    override val flag get() = OoredooPaymentMethodFeatureFlag(false, false, 0)
    override fun createFeatureFromFlag(flag: OoredooPaymentMethodFeatureFlag) =
        OoredooPaymentMethodState(flag.isEnabled, flag.isPaymentModalsEnabled)
}
