/*
 * Maps the HorizontalOrderAgainFeatureFlag straight to a HorizontalOrderAgainFlagState with no A/B
 * test, keeping only isEnabled; the flag getter builds a new flag from false and "0.0.0" on every
 * read.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.HorizontalOrderAgainFeatureFlag

class HorizontalOrderAgainFlagMapper : FeatureCreatorWithoutAbTest<HorizontalOrderAgainFlagState, HorizontalOrderAgainFeatureFlag>() {
    override val flag get() = HorizontalOrderAgainFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: HorizontalOrderAgainFeatureFlag) =
        HorizontalOrderAgainFlagState(flag.isEnabled)
}
