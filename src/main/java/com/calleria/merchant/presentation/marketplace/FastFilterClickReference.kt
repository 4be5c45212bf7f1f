package com.calleria.merchant.presentation.marketplace

import filter.FastFilter2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a MarketplaceViewModelV2; each FastFilter2 click is forwarded one to one, with no
 * filtering or deduplication here.
 */
internal class FastFilterClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onFastFilterItemClick",
    "onFastFilterItemClick(Lcom/obnerel/albevo/core/marketplace/domain/entity/fast_filter/MarketplaceFastFilter;)V",
    0
), Function1<FastFilter2, Any?> {
    override fun invoke(filter: FastFilter2) {
        (receiver as MarketplaceViewModelV2).onFastFilterItemClick(filter)
    }
}
