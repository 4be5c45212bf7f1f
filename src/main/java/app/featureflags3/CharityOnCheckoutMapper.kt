/*
 * Maps a CharityOnCheckoutFeatureFlag to a CharityOnCheckoutValue and passes along both isEnabled
 * and minVersionName.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CharityOnCheckoutFeatureFlag

class CharityOnCheckoutMapper : FeatureCreatorWithoutAbTest<CharityOnCheckoutValue, CharityOnCheckoutFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = CharityOnCheckoutFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: CharityOnCheckoutFeatureFlag) = CharityOnCheckoutValue(flag.isEnabled, flag.minVersionName)
}
