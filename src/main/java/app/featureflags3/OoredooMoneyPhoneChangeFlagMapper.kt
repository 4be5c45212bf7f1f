package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.OoredooMoneyPhoneChangeFeatureFlag

class OoredooMoneyPhoneChangeFlagMapper :
    FeatureCreatorWithoutAbTest<OoredooMoneyPhoneChangeState, OoredooMoneyPhoneChangeFeatureFlag>() {
    /**
     * Default flag starts disabled; the numeric argument is ignored by createFeatureFromFlag.
     */
    override val flag get() = OoredooMoneyPhoneChangeFeatureFlag(false, 0)
    /**
     * Only isEnabled carries over into the state.
     */
    override fun createFeatureFromFlag(flag: OoredooMoneyPhoneChangeFeatureFlag) =
        OoredooMoneyPhoneChangeState(flag.isEnabled)
}
