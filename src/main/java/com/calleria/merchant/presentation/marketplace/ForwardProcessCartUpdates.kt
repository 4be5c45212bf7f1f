/*
 * Adapts a MarketplaceFragment into a one-argument callback that applies each received cart state
 * to the fragment's lists.
 */
package com.calleria.merchant.presentation.marketplace

import app.cart.CartDiff as CartState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardProcessCartUpdates(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "processCartUpdates",
    "processCartUpdates(Lcom/obnerel/albevo/core/cart/domain/entity/CartState;)V",
    0
), Function1<CartState, Any?> {

    /**
     * The receiver is cast on every call, so anything but a MarketplaceFragment throws
     * ClassCastException.
     */
    override fun invoke(p0: CartState) {
        (receiver as MarketplaceFragment).applyCartStateToLists(p0)
    }

}
