/*
 * Bound two-argument reference to GeneralSearchViewModel.onSuggestionCategoryClicked. It passes
 * the String and then the Int to the view model in that order.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSuggestionCategoryClickedFunction (viewModel : GeneralSearchViewModel) :
    FunctionReferenceImpl(2, viewModel, GeneralSearchViewModel::class.java, "onSuggestionCategoryClicked",
        "onSuggestionCategoryClicked(Ljava/lang/String;I)V", 0),
    Function2<String, Int, Any?> {
    override fun invoke(p1: String, p2: Int) {
        (receiver as GeneralSearchViewModel).onSuggestionCategoryClicked(p1,p2)
    }
}
