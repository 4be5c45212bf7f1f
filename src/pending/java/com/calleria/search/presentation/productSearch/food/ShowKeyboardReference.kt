/*
 * Wraps a ProductSearchBarView's showKeyboard as a no-argument callback. Its reflection metadata
 * declares arity zero, matching the parameterless invoke.
 */
package com.calleria.search.presentation.productSearch.food

import com.calleria.search.presentation.productSearch.nonfood.view.ProductSearchBarView
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference for showKeyboard method with no params
internal class ShowKeyboardReference(receiver: Any) :
    FunctionReferenceImpl(0, receiver, ProductSearchBarView::class.java, "showKeyboard", "showKeyboard()V", 0),
    () -> Unit {
    /**
     * The receiver is cast only on each call. Passing something other than a ProductSearchBarView
     * surfaces as ClassCastException here, not when the reference is built.
     */
    override fun invoke() = invokeShowKeyboard()

    @Suppress("NOTHING_TO_INLINE")
    inline fun invokeShowKeyboard() {
        (this.receiver as ProductSearchBarView).showKeyboard()
    }
}
