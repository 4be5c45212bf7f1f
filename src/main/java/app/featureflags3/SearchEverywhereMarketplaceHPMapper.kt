/*
 * Maps the marketplace search flag to SearchEverywhereMarketplaceHPState, copying only isEnabled.
 * The flag property is a getter, so every access builds a new disabled flag with the same
 * literals.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SearchEverywhereMarketplaceHPFeatureFlag

class SearchEverywhereMarketplaceHPMapper :
    FeatureCreatorWithoutAbTest<SearchEverywhereMarketplaceHPState, SearchEverywhereMarketplaceHPFeatureFlag>() {
    override val flag: SearchEverywhereMarketplaceHPFeatureFlag get() =
        SearchEverywhereMarketplaceHPFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SearchEverywhereMarketplaceHPFeatureFlag): SearchEverywhereMarketplaceHPState =
        SearchEverywhereMarketplaceHPState(flag.isEnabled)
}
