/*
 * Exposes a ProductSearchFragment handler as a CharSequence callback. FunctionReferenceImpl
 * supplies its arity, owner, name and descriptor for reflection.
 */
package com.calleria.search.presentation.productSearch.food

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference for onSearchTextChanged method
internal class SearchTextChangedReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ProductSearchFragment::class.java, "onSearchTextChanged", "onSearchTextChanged(Ljava/lang/CharSequence;)V", 0),
    (CharSequence) -> Unit {
    /**
     * The receiver is typed Any and is only cast on invoke. A receiver that is not a
     * ProductSearchFragment throws ClassCastException on the first text change.
     */
    override fun invoke(s: CharSequence) = invokeSearchTextChanged(s)

    @Suppress("NOTHING_TO_INLINE")
    inline fun invokeSearchTextChanged(s: CharSequence) {
        (this.receiver as ProductSearchFragment).forwardSearchTextChanged(s)
    }
}
