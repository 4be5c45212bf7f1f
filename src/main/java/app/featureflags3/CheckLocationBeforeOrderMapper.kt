/*
 * Maps a CheckLocationBeforeOrderFeatureFlag to a CheckLocationBeforeOrderValue and copies
 * isEnabled and checkingRadius, the integer that callers read back.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CheckLocationBeforeOrderFeatureFlag

class CheckLocationBeforeOrderMapper : FeatureCreatorWithoutAbTest<CheckLocationBeforeOrderValue, CheckLocationBeforeOrderFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = CheckLocationBeforeOrderFeatureFlag(false, 1000, 0)

    override fun createFeatureFromFlag(flag: CheckLocationBeforeOrderFeatureFlag) = CheckLocationBeforeOrderValue(flag.isEnabled, flag.checkingRadius)
}
