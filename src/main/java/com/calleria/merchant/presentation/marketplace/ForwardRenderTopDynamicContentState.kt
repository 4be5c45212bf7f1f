/*
 * Binds a MarketplaceFragment as a callback for ContentState2 values, aliased
 * TopDynamicContentState, and passes each one to renderTopContentState.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.ContentState2 as TopDynamicContentState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardRenderTopDynamicContentState(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderTopDynamicContentState",
    "renderTopDynamicContentState(Lcom/calleria/merchant/presentation/marketplace/state/TopDynamicContentState;)V",
    0
), Function1<TopDynamicContentState, Any?> {

    /**
     * A receiver that is not a MarketplaceFragment makes this cast throw.
     */
    override fun invoke(p0: TopDynamicContentState) {
        (receiver as MarketplaceFragment).renderTopContentState(p0)
    }

}
