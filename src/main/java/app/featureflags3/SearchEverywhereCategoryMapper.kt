/*
 * Maps the category search flag to SearchEverywhereCategoryState by copying isEnabled. The getter
 * returns a freshly built disabled flag on each read, and its string argument is not carried into
 * the state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SearchEverywhereCategoryFeatureFlag

class SearchEverywhereCategoryMapper :
    FeatureCreatorWithoutAbTest<SearchEverywhereCategoryState, SearchEverywhereCategoryFeatureFlag>() {
    override val flag: SearchEverywhereCategoryFeatureFlag get() = SearchEverywhereCategoryFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: SearchEverywhereCategoryFeatureFlag): SearchEverywhereCategoryState = SearchEverywhereCategoryState(flag.isEnabled)
}
