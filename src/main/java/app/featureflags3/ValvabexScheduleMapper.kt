/*
 * Turns a ValvabexScheduleFeatureFlag into a ValvabexScheduleValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexScheduleFeatureFlag

class ValvabexScheduleMapper : FeatureCreatorWithoutAbTest<ValvabexScheduleValue, ValvabexScheduleFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = ValvabexScheduleFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: ValvabexScheduleFeatureFlag) = ValvabexScheduleValue(flag.isEnabled)
}
