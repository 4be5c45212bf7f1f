/*
 * Turns a KmmOrdersHistoryFeatureFlag into a KmmOrdersHistoryValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrdersHistoryFeatureFlag

class KmmOrdersHistoryMapper : FeatureCreatorWithoutAbTest<KmmOrdersHistoryValue, KmmOrdersHistoryFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = KmmOrdersHistoryFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmOrdersHistoryFeatureFlag) = KmmOrdersHistoryValue(flag.isEnabled)
}
