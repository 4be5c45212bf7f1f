/*
 * Wraps a MarketplaceViewModelV2 receiver as a no-argument callback that retries loading.
 */
package com.calleria.merchant.presentation.marketplace

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DynamicContentProblemActionReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onDynamicContentProblemActionButtonClick",
    "onDynamicContentProblemActionButtonClick()V",
    0
), Function0<Any?> {

    /**
     * Each invoke calls retryLoad again, and repeated taps are not merged here.
     */
    override fun invoke() {
        (receiver as MarketplaceViewModelV2).retryLoad()
    }
}
