/*
 * Presents a MarketplaceFragmentV2 as a function that takes one ContentState and hands it to the
 * fragment's renderStubState on each invoke.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.ContentState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StubStateReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderStubState",
        "renderStubState(Lcom/calleria/merchant/presentation/marketplace/state/StubState;)V",
        0
    ), Function1<ContentState, Any?> {
    override fun invoke(p0: ContentState) {
        (this.receiver as MarketplaceFragmentV2).renderStubState(p0)
    }
}
