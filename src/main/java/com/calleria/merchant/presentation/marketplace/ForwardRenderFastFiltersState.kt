/*
 * Lets a MarketplaceFragment serve as a callback for FastFilterState values, imported as
 * FastFiltersState, and sends each value to renderFastFiltersState.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.FastFilterState as FastFiltersState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardRenderFastFiltersState(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderFastFiltersState",
    "renderFastFiltersState(Lcom/calleria/merchant/presentation/marketplace/state/FastFiltersState;)V",
    0
), Function1<FastFiltersState, Any?> {

    /**
     * The arity of 1 passed above matches this single parameter.
     */
    override fun invoke(p0: FastFiltersState) {
        (receiver as MarketplaceFragment).renderFastFiltersState(p0)
    }

}
