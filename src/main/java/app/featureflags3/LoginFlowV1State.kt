/*
 * Immutable login-flow settings: an enabled switch behind isEnabled, phone length bounds without
 * the country code, a Qatari-only switch and a list of disabled country codes.
 */
package app.featureflags3

import featurestate.FeatureState

class LoginFlowV1State(
    private val enabled: Boolean,
    val phoneMaxLengthWithoutCountryCode: Int,
    val phoneMinLengthWithoutCountryCode: Int,
    val qatariNumbersOnly: Boolean,
    val disabledCountryCodes: List<String>
) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}
