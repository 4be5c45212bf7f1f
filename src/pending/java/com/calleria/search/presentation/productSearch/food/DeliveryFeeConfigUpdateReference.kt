/*
 * Binds a fragment so that each DeliveryPriceViewConfig passed to this function goes to its
 * processDeliveryFeeConfigUpdate, letting the fragment be handed around as a plain callback.
 */
package com.calleria.search.presentation.productSearch.food

import fee.DeliveryPriceViewConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeliveryFeeConfigUpdateReference(receiver: ProductSearchFragment) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchFragment::class.java,
        "processDeliveryFeeConfigUpdate",
        "processDeliveryFeeConfigUpdate(Lcom/calleria/core/merchant/entity/DeliveryPriceViewConfig;)V",
        0
    ), Function1<DeliveryPriceViewConfig, Unit> {
    /**
     * Returns Unit, as the fragment method returns nothing.
     */
    override fun invoke(p1: DeliveryPriceViewConfig) = (receiver as ProductSearchFragment).processDeliveryFeeConfigUpdate(p1)
}
