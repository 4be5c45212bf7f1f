/*
 * Maps the NewProductCardFeatureFlag to a NewProductCardFlagState with no A/B test, keeping only
 * isEnabled; here the flag getter builds its flag from false and the integer 0.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.NewProductCardFeatureFlag

class NewProductCardFlagMapper : FeatureCreatorWithoutAbTest<NewProductCardFlagState, NewProductCardFeatureFlag>() {
    override val flag get() = NewProductCardFeatureFlag(false, 0)
    override fun createFeatureFromFlag(flag: NewProductCardFeatureFlag) =
        NewProductCardFlagState(flag.isEnabled)
}
