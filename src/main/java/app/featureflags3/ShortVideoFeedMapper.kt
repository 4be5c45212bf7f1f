/*
 * Maps a ShortVideoFeedFeatureFlag to a FlagWithCodeState and passes along its isEnabled and
 * position values.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ShortVideoFeedFeatureFlag

class ShortVideoFeedMapper : FeatureCreatorWithoutAbTest<FlagWithCodeState, ShortVideoFeedFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = ShortVideoFeedFeatureFlag(false, 1, "0.0.0")

    override fun createFeatureFromFlag(flag: ShortVideoFeedFeatureFlag) = FlagWithCodeState(flag.isEnabled, flag.position)
}
