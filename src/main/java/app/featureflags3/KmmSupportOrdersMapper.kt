/*
 * Turns a KmmSupportOrdersFeatureFlag into a KmmSupportOrdersValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmSupportOrdersFeatureFlag

class KmmSupportOrdersMapper : FeatureCreatorWithoutAbTest<KmmSupportOrdersValue, KmmSupportOrdersFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = KmmSupportOrdersFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmSupportOrdersFeatureFlag) = KmmSupportOrdersValue(flag.isEnabled)
}
