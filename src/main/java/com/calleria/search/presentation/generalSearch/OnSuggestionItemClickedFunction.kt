/*
 * Bound reference to GeneralSearchViewModel.onSuggestionItemClicked. Each call forwards the
 * selected suggestion string to the view model given at construction.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSuggestionItemClickedFunction (viewModel : GeneralSearchViewModel) :
    FunctionReferenceImpl(1, viewModel, GeneralSearchViewModel::class.java, "onSuggestionItemClicked",
        "onSuggestionItemClicked(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(term: String) {
        (receiver as GeneralSearchViewModel).onSuggestionItemClicked(term)
    }
}
