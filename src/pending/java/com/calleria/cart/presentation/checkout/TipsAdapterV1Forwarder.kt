/*
 * Binds a CheckoutFragment as the receiver of a callable from PreorderTip to Unit. Invoking it
 * passes the tip to CheckoutFragment.onTipSelected. A receiver of any other type throws
 * ClassCastException.
 */
package com.calleria.cart.presentation.checkout

import app.cart.PreorderTip
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TipsAdapterV1Forwarder(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    CheckoutFragment::class.java,
    "handlePreorderTipClick",
    "handlePreorderTipClick(Lcom/obnerel/albevo/core/cart/domain/entity/PreorderTip;)V",
    0
), Function1<PreorderTip, Unit> {
    override fun invoke(p0: PreorderTip) {
        CheckoutFragment.onTipSelected(receiver as CheckoutFragment, p0)
    }
}
