/*
 * Maps the product-recommendations feature flag to a KmmGetProductRecommendationsState that
 * carries only the flag's enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmGetProductRecommendationsFeatureFlag

class KmmGetProductRecommendationsFlagMapper :
    FeatureCreatorWithoutAbTest<KmmGetProductRecommendationsState, KmmGetProductRecommendationsFeatureFlag>() {
    /**
     * Each read builds a new disabled default, and the string argument is not passed on to the
     * state.
     */
    override val flag get() = KmmGetProductRecommendationsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmGetProductRecommendationsFeatureFlag) =
        KmmGetProductRecommendationsState(flag.isEnabled)
}
