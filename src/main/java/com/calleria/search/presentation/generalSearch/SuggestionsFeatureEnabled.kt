/*
 * Suspends while reading the SearchSuggestionsFlagState feature from the manager and returns
 * whether it is enabled.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags4.SearchSuggestionsFlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun isSuggestionsFeatureEnabled(manager: FeatureManager): Boolean =
    manager.getFeature(SearchSuggestionsFlagState::class.java).isEnabled()
