/*
 * Turns a ShowSnoosendTabFeatureFlag into a ShowSnoosendTabValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ShowSnoosendTabFeatureFlag

class ShowSnoosendTabMapper : FeatureCreatorWithoutAbTest<ShowSnoosendTabValue, ShowSnoosendTabFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = ShowSnoosendTabFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: ShowSnoosendTabFeatureFlag) = ShowSnoosendTabValue(flag.isEnabled)
}
