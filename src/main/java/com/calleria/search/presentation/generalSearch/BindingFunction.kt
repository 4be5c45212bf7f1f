/*
 * Wraps FragmentGeneralSearchBinding.bind as a one-argument function object, so code that expects
 * a View-to-binding function can create the search screen's binding from an inflated root view.
 */
package com.calleria.search.presentation.generalSearch

import android.view.View
import com.calleria.search.databinding.FragmentGeneralSearchBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BindingFunction : FunctionReferenceImpl(1, FragmentGeneralSearchBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/calleria/search/databinding/FragmentGeneralSearchBinding;", 0), Function1<View, Any?> {
    override fun invoke(p0: View): FragmentGeneralSearchBinding {
        return FragmentGeneralSearchBinding.bind(p0)
    }

    companion object {
        /**
         * A single shared instance is enough because the object keeps no state of its own.
         */
        val instance = BindingFunction()
    }
}
