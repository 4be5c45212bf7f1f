/*
 * Bound reference to GeneralSearchViewModel.onSuggestionSubcategoryClicked. Each call forwards the
 * subcategory string to the view model passed to the constructor.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSuggestionSubcategoryClickedFunction (viewModel : GeneralSearchViewModel) :
    FunctionReferenceImpl(1, viewModel, GeneralSearchViewModel::class.java, "onSuggestionSubcategoryClicked",
        "onSuggestionSubcategoryClicked(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(category: String) {
        (receiver as GeneralSearchViewModel).onSuggestionSubcategoryClicked(category)
    }
}
