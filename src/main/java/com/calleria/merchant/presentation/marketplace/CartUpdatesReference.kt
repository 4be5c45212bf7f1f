/*
 * Wraps a MarketplaceFragmentV2 receiver as a one-argument function that passes each CartDiff to
 * the fragment's processCartUpdates. The call itself is made by invoke.
 */
package com.calleria.merchant.presentation.marketplace

import app.cart.CartDiff
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartUpdatesReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "processCartUpdates",
        "processCartUpdates(Lcom/obnerel/albevo/core/cart/domain/entity/CartState;)V",
        0
    ), Function1<CartDiff, Any?> {
    /**
     * The receiver is cast on every call, so a receiver of another type fails only here.
     */
    override fun invoke(p0: CartDiff) {
        (this.receiver as MarketplaceFragmentV2).processCartUpdates(p0)
    }
}
