/*
 * Wraps a MarketplaceFragmentV2 as a function of one ContentState2, imported as MerchantDetails.
 * Each invoke forwards the value to the fragment's renderTopContentState, so the call depends only
 * on the receiver cast succeeding.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.ContentState2 as MerchantDetails
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TopDynamicContentReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderTopDynamicContentState",
        "renderTopDynamicContentState(Lcom/calleria/merchant/presentation/marketplace/state/TopDynamicContentState;)V",
        0
    ), Function1<MerchantDetails, Any?> {

    override fun invoke(p0: MerchantDetails) {
        (this.receiver as MarketplaceFragmentV2).renderTopContentState(p0)
    }
}
