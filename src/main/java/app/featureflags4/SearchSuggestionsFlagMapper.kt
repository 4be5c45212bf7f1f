/*
 * Maps the SearchSuggestionsFeatureFlag to a SearchSuggestionsFlagState with no A/B test, copying
 * only isEnabled; the flag getter creates a flag from false and "0.0.0" on each access.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.SearchSuggestionsFeatureFlag

class SearchSuggestionsFlagMapper : FeatureCreatorWithoutAbTest<SearchSuggestionsFlagState, SearchSuggestionsFeatureFlag>() {
    override val flag get() = SearchSuggestionsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: SearchSuggestionsFeatureFlag) =
        SearchSuggestionsFlagState(flag.isEnabled)
}
