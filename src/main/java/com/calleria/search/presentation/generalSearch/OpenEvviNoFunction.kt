/*
 * Bound zero-argument reference to GeneralSearchFragment.openEvviNo. Invoking it calls that method
 * on the fragment given to the constructor.
 */
package com.calleria.search.presentation.generalSearch

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenEvviNoFunction (fragment : GeneralSearchFragment) :
    FunctionReferenceImpl(0, fragment, GeneralSearchFragment::class.java, "openEvviNo", "openEvviNo()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (receiver as GeneralSearchFragment).openEvviNo()
    }
}
