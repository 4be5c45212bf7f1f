/*
 * Exposes a ProductSearchViewModel's onPopularSearchTerm as a one-argument callback.
 * FunctionReferenceImpl carries its arity, owner class, name and JVM descriptor for reflection.
 */
package com.calleria.search.presentation.productSearch.food

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference for onPopularSearchTerm method
internal class PopularSearchTermReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ProductSearchViewModel::class.java, "onPopularSearchTerm", "onPopularSearchTerm(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * The receiver is typed Any, so a receiver of the wrong type fails with ClassCastException
     * only here, not at construction.
     */
    override fun invoke(s: String) = invokePopularSearchTerm(s)

    @Suppress("NOTHING_TO_INLINE")
    inline fun invokePopularSearchTerm(p0: String) {
        (this.receiver as ProductSearchViewModel).onPopularSearchTerm(p0)
    }
}
