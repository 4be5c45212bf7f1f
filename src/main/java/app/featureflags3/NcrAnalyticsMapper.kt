/*
 * Turns an NcrAnalyticsFeatureFlag into an NcrAnalyticsValue that holds only the flag's isEnabled
 * state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.NcrAnalyticsFeatureFlag

class NcrAnalyticsMapper : FeatureCreatorWithoutAbTest<NcrAnalyticsValue, NcrAnalyticsFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = NcrAnalyticsFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: NcrAnalyticsFeatureFlag) = NcrAnalyticsValue(flag.isEnabled)
}
