/*
 * Binds a fragment so that invoking this object with a DeliveryInfo forwards it to the fragment's
 * onOnDeliveryFeePanelClick, for use wherever a click callback is expected.
 */
package com.calleria.search.presentation.productSearch.food

import fee.DeliveryInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeliveryFeePanelClickReference(receiver: ProductSearchFragment) :
        FunctionReferenceImpl(
            1,
            receiver,
            ProductSearchFragment::class.java,
            "onOnDeliveryFeePanelClick",
            "onOnDeliveryFeePanelClick(Lcom/calleria/core/merchant/entity/DeliveryInfo;)V",
            0,
        ),
        Function1<DeliveryInfo, Unit> {
    /**
     * The receiver is cast back to the fragment supplied at construction.
     */
    override fun invoke(p1: DeliveryInfo) = (receiver as ProductSearchFragment).onOnDeliveryFeePanelClick(p1)
}
