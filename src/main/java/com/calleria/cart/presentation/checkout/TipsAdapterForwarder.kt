/*
 * Binds a CheckoutFragment as the receiver of a one-argument callable. Each invoke passes the
 * given PreorderTip to CheckoutFragment.onTipSelected with that receiver. A receiver of any other
 * type throws ClassCastException at invoke time.
 */
package com.calleria.cart.presentation.checkout

import app.cart.PreorderTip
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TipsAdapterForwarder(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    CheckoutFragment::class.java,
    "handlePreorderTipClick",
    "handlePreorderTipClick(Lcom/obnerel/albevo/core/cart/domain/entity/PreorderTip;)V",
    0
), Function1<PreorderTip, Any?> {
    override fun invoke(p0: PreorderTip): Unit {
        CheckoutFragment.onTipSelected(receiver as CheckoutFragment, p0)
    }
}
