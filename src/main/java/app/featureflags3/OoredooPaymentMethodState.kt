/*
 * Immutable state whose isEnabled mirrors enabled, with paymentModalsEnabled as a separate switch.
 */
package app.featureflags3

import featurestate.FeatureState

class OoredooPaymentMethodState(
    private val enabled: Boolean,
    val paymentModalsEnabled: Boolean
) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}
