/*
 * Turns a KmmOrderNearFeatureFlag into a KmmOrderNearValue that holds only the flag's isEnabled
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderNearFeatureFlag

class KmmOrderNearMapper : FeatureCreatorWithoutAbTest<KmmOrderNearValue, KmmOrderNearFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = KmmOrderNearFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmOrderNearFeatureFlag) = KmmOrderNearValue(flag.isEnabled)
}
