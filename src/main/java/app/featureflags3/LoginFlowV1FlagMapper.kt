/*
 * Converts the login-flow flag into a LoginFlowV1State, passing the switches and phone length
 * bounds through unchanged, by position in the same order as the state's constructor.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.LoginFlowV1FeatureFlag

class LoginFlowV1FlagMapper :
    FeatureCreatorWithoutAbTest<LoginFlowV1State, LoginFlowV1FeatureFlag>() {

    override val flag get() = LoginFlowV1FeatureFlag(false, 10, 8, true, "", 0)

    override fun createFeatureFromFlag(flag: LoginFlowV1FeatureFlag) =
        LoginFlowV1State(
            flag.isEnabled,
            flag.phoneMaxLengthWithoutCountryCode,
            flag.phoneMinLengthWithoutCountryCode,
            flag.qatariNumbersOnly,
            flag.disabledCountryCodes.parseStringList()
        )
}
