/*
 * Turns a KmmJalroDexFeatureFlag into a KmmJalroDexValue that holds only the flag's isEnabled
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmJalroDexFeatureFlag

class KmmJalroDexMapper : FeatureCreatorWithoutAbTest<KmmJalroDexValue, KmmJalroDexFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = KmmJalroDexFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmJalroDexFeatureFlag) = KmmJalroDexValue(flag.isEnabled)
}
