/*
 * Wraps a MarketplaceViewModelV2 receiver as a no-argument callback for the stub's problem action,
 * which retries loading.
 */
package com.calleria.merchant.presentation.marketplace

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StubProblemActionReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onProblemActionButtonClick",
    "onProblemActionButtonClick()V",
    0
), Function0<Any?> {
    /**
     * This is the same retryLoad call as the dynamic-content problem action.
     */
    override fun invoke() {
        (receiver as MarketplaceViewModelV2).retryLoad()
    }
}
