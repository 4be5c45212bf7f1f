/*
 * Maps the sub-category search flag to SearchEverywhereSubCategoryState, keeping only isEnabled.
 * Each read of the flag property constructs a new disabled flag, and its string argument is
 * dropped.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SearchEverywhereSubCategoryFeatureFlag

class SearchEverywhereSubCategoryMapper :
    FeatureCreatorWithoutAbTest<SearchEverywhereSubCategoryState, SearchEverywhereSubCategoryFeatureFlag>() {
    override val flag: SearchEverywhereSubCategoryFeatureFlag get() =
        SearchEverywhereSubCategoryFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SearchEverywhereSubCategoryFeatureFlag): SearchEverywhereSubCategoryState =
        SearchEverywhereSubCategoryState(flag.isEnabled)
}
