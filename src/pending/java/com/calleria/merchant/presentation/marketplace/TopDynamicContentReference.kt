package com.calleria.merchant.presentation.marketplace

import state.MerchantDetails
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to renderTopDynamicContentState taking one argument; the name and signature
 * strings identify the target method for reflection and equality.
 */
internal class TopDynamicContentReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderTopDynamicContentState",
        "renderTopDynamicContentState(Lcom/calleria/merchant/presentation/marketplace/state/TopDynamicContentState;)V",
        0
    ), Function1<MerchantDetails, Unit> {

    override fun invoke(p0: MerchantDetails) {
        (this.receiver as MarketplaceFragmentV2).renderTopDynamicContentState(p0)
    }
}
