/*
 * Bound reference to GeneralSearchViewModel.onPopularSearchTerm. Each call hands the chosen term
 * straight to the view model given at construction.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnPopularSearchTermFunction (viewModel : GeneralSearchViewModel) :
    FunctionReferenceImpl(1, viewModel, GeneralSearchViewModel::class.java, "onPopularSearchTerm",
        "onPopularSearchTerm(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(term: String) {
        (receiver as GeneralSearchViewModel).onPopularSearchTerm(term)
    }
}
