/*
 * Turns a MarketplaceFragmentV2 into a single-argument function that forwards each FastFilterState
 * value, imported as AdditionalMapper, to the fragment's renderFastFiltersState.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.FastFilterState as AdditionalMapper
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FastFiltersReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderFastFiltersState",
        "renderFastFiltersState(Lcom/calleria/merchant/presentation/marketplace/state/FastFiltersState;)V",
        0
    ), Function1<AdditionalMapper, Any?> {
    override fun invoke(p0: AdditionalMapper) {
        (this.receiver as MarketplaceFragmentV2).renderFastFiltersState(p0)
    }
}
