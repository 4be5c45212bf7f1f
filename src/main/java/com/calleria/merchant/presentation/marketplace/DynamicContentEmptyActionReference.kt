/*
 * Wraps a MarketplaceViewModelV2 receiver as a no-argument callback, and invoking it resets the
 * view model's filters through onResetFiltersClick.
 */
package com.calleria.merchant.presentation.marketplace

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DynamicContentEmptyActionReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onDynamicContentEmptyActionButtonClick",
    "onDynamicContentEmptyActionButtonClick()V",
    0
), Function0<Any?> {
    /**
     * The receiver cast runs on each call.
     */
    override fun invoke() {
        (receiver as MarketplaceViewModelV2).onResetFiltersClick()
    }
}
