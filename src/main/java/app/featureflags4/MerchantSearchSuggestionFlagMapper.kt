/*
 * Maps the MerchantSearchSuggestionFeatureFlag to a MerchantSearchSuggestionFlagState without an
 * A/B test, copying only isEnabled; the flag getter builds a new flag from false and "0.0.0" each
 * time.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.MerchantSearchSuggestionFeatureFlag

class MerchantSearchSuggestionFlagMapper : FeatureCreatorWithoutAbTest<MerchantSearchSuggestionFlagState, MerchantSearchSuggestionFeatureFlag>() {
    override val flag get() = MerchantSearchSuggestionFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: MerchantSearchSuggestionFeatureFlag) =
        MerchantSearchSuggestionFlagState(flag.isEnabled)
}
