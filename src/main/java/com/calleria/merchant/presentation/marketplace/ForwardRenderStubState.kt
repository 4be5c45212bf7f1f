/*
 * Adapts a MarketplaceFragment into a callback that forwards ContentState values, aliased
 * StubState, to its renderStubState method.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.ContentState as StubState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardRenderStubState(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderStubState",
    "renderStubState(Lcom/calleria/merchant/presentation/marketplace/state/StubState;)V",
    0
), Function1<StubState, Any?> {

    /**
     * The receiver is cast anew on each invocation.
     */
    override fun invoke(p0: StubState) {
        (receiver as MarketplaceFragment).renderStubState(p0)
    }

}
