/*
 * Turns a ValvabexTipsFeatureFlag into a ValvabexTipsValue that holds only the flag's isEnabled
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexTipsFeatureFlag

class ValvabexTipsMapper : FeatureCreatorWithoutAbTest<ValvabexTipsValue, ValvabexTipsFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = ValvabexTipsFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: ValvabexTipsFeatureFlag) = ValvabexTipsValue(flag.isEnabled)
}
