package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.OoredooMoneyPhoneChangeFeatureFlag

class OoredooMoneyPhoneChangeFlagMapper :
    FeatureCreatorWithoutAbTest<OoredooMoneyPhoneChangeState, OoredooMoneyPhoneChangeFeatureFlag>() {
    /**
     * Default flag starts disabled; the numeric argument is ignored by toState.
     */
    override fun getFlag() = OoredooMoneyPhoneChangeFeatureFlag(false, 0)
    /**
     * Only isEnabled carries over into the state.
     */
    override fun toState(flag: OoredooMoneyPhoneChangeFeatureFlag) =
        OoredooMoneyPhoneChangeState(flag.isEnabled)
}
