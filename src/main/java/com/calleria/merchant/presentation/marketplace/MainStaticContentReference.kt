/*
 * Binds a MarketplaceFragmentV2 as a function of one CategoryGroupState, imported as
 * CarPlateNumber. Each invoke forwards the value to the fragment's renderCategoryState, whatever
 * method the name and signature strings above describe.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.CategoryGroupState as CarPlateNumber
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainStaticContentReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderMainStaticContent",
        "renderMainStaticContent(Lcom/calleria/merchant/presentation/marketplace/state/MainStaticContentStateV2;)V",
        0
    ), Function1<CarPlateNumber, Any?> {
    override fun invoke(p0: CarPlateNumber) {
        (this.receiver as MarketplaceFragmentV2).renderCategoryState(p0)
    }
}
