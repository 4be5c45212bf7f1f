/*
 * Turns a fragment's root view into its FragmentProductSearchBinding by calling the static bind
 * method. The reference has no receiver, so a single shared instance in the companion serves every
 * caller.
 */
package com.calleria.search.presentation.productSearch.food

import android.view.View
import binding.FragmentProductSearchBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// region Fragment delegates
internal class ProductSearchFragmentBinding :
    FunctionReferenceImpl(
        1, FragmentProductSearchBinding::class.java, "bind",
        "bind(Landroid/view/View;)Lcom/calleria/search/databinding/FragmentProductSearchBinding;", 0
    ), Function1<View, FragmentProductSearchBinding> {
    /**
     * The view passed in must be the root inflated from the layout that this binding class belongs
     * to.
     */
    override fun invoke(p0: View): FragmentProductSearchBinding = FragmentProductSearchBinding.bind(p0)

    companion object {
        // Holds no state, so one instance is enough.
        val INSTANCE = ProductSearchFragmentBinding()
    }
}
// endregion Fragment delegates
