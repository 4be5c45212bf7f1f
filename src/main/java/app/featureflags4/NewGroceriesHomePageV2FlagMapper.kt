/*
 * Maps the NewGroceriesHomePageV2FeatureFlag to a NewGroceriesHomePageV2FlagState with no A/B
 * test, copying only isEnabled; the flag getter returns a fresh flag built from false and "0.0.0"
 * on each read.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.NewGroceriesHomePageV2FeatureFlag

class NewGroceriesHomePageV2FlagMapper : FeatureCreatorWithoutAbTest<NewGroceriesHomePageV2FlagState, NewGroceriesHomePageV2FeatureFlag>() {
    override val flag get() = NewGroceriesHomePageV2FeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: NewGroceriesHomePageV2FeatureFlag) =
        NewGroceriesHomePageV2FlagState(flag.isEnabled)
}
