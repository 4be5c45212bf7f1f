/*
 * Bound reference to GeneralSearchFragment.onChangeSearchText for use as a text-change callback.
 * Each call forwards the search text to the fragment, and that text may be null.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnChangeSearchTextFunction (fragment : GeneralSearchFragment) :
    FunctionReferenceImpl(1, fragment, GeneralSearchFragment::class.java, "onChangeSearchText", "onChangeSearchText(Ljava/lang/String;)V", 0),
    Function1<String?, Any?> {
    override fun invoke(p1: String?) {
        (receiver as GeneralSearchFragment).onChangeSearchText(p1)
    }
}
