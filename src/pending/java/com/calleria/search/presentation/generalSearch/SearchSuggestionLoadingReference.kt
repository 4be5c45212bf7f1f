/*
 * Adapts GeneralSearchViewModel.onSuggestionLoadingData to a three-argument ComposableSlot, with
 * the view model held as the reference receiver.
 */
package com.calleria.search.presentation.generalSearch

import functions.ComposableSlot
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to GeneralSearchViewModel.onSuggestionLoadingData.
private class SearchSuggestionLoadingReference(
    viewModel: GeneralSearchViewModel,
) : ComposableSlot,
    FunctionReferenceImpl(3, viewModel, GeneralSearchViewModel::class.java, "onSuggestionLoadingData", "onSuggestionLoadingData(ZLjava/lang/Boolean;Ljava/lang/Throwable;)V", 0) {

    /**
     * Arguments are cast by position: p1 must be a non-null Boolean, p2 a nullable Boolean and p3
     * a nullable Throwable; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (receiver as GeneralSearchViewModel).onSuggestionLoadingData(
            p1 as Boolean,
            p2 as Boolean?,
            p3 as Throwable?,
        )
    }
}
