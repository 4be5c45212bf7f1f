/*
 * Turns a SelsaNia flag into a SelsaNiaState holding its isEnabled value; the default flag is
 * rebuilt from false and "0.0.0" per read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SelsaNiaFeatureFlag

class SelsaNiaFlagMapper :
    FeatureCreatorWithoutAbTest<SelsaNiaState, SelsaNiaFeatureFlag>() {
    override val flag: SelsaNiaFeatureFlag
        get() = SelsaNiaFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SelsaNiaFeatureFlag) =
        SelsaNiaState(flag.isEnabled)
}
