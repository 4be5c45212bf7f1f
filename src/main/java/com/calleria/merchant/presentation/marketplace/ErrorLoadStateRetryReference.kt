/*
 * Wraps a DelegatingPagingAdapter receiver as a no-argument callback that calls its retry.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.utils.DelegatingPagingAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ErrorLoadStateRetryReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DelegatingPagingAdapter::class.java,
    "retry",
    "retry()V",
    0
), Function0<Any?> {

    /**
     * The star projection lets an adapter of any item type pass the cast.
     */
    override fun invoke() {
        (receiver as DelegatingPagingAdapter<*>).retry()
    }
}
