/*
 * Turns a MultivoucherFeatureFlag into a MultivoucherValue that holds only the flag's isEnabled
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MultivoucherFeatureFlag

class MultivoucherMapper : FeatureCreatorWithoutAbTest<MultivoucherValue, MultivoucherFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = MultivoucherFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: MultivoucherFeatureFlag) = MultivoucherValue(flag.isEnabled)
}
