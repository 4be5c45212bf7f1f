/*
 * Maps the select-address-after-login flag to SelectAddressAfterLoginState with only its enabled
 * value. The flag takes an integer second argument here, not a string, and it does not reach the
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SelectAddressAfterLoginFeatureFlag

class SelectAddressAfterLoginMapper :
    FeatureCreatorWithoutAbTest<SelectAddressAfterLoginState, SelectAddressAfterLoginFeatureFlag>() {
    override val flag: SelectAddressAfterLoginFeatureFlag get() =
        SelectAddressAfterLoginFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: SelectAddressAfterLoginFeatureFlag): SelectAddressAfterLoginState =
        SelectAddressAfterLoginState(flag.isEnabled)
}
