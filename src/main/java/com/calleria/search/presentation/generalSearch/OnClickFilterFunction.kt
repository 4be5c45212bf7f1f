/*
 * Bound zero-argument reference to GeneralSearchFragment.onClickFilter, so the filter action can
 * be handed over as a plain callback.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnClickFilterFunction (fragment : GeneralSearchFragment) :
    FunctionReferenceImpl(0, fragment, GeneralSearchFragment::class.java, "onClickFilter", "onClickFilter()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (receiver as GeneralSearchFragment).onClickFilter()
    }
}
