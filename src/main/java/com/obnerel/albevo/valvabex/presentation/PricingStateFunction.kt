/*
 * Wraps ValvabexFragment.renderPricingState as a one-argument function value: invoke hands each
 * Tagged<VoucherState2> to render, which casts the bound receiver and calls the fragment.
 */
package com.obnerel.albevo.valvabex.presentation

import app.result2.Tagged
import com.obnerel.albevo.valvabex.ui.VoucherState2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ValvabexFragment.renderPricingState
internal class PricingStateFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ValvabexFragment::class.java, "renderPricingState",
    "renderPricingState(Lcom/calleria/utils/model/VisibilityState;)V", 0
), Function1<Tagged<VoucherState2>, Any?> {

    /**
     * Unit is a valid result for Function1's declared Any? return type, so callers get no value
     * back.
     */
    override fun invoke(p0: Tagged<VoucherState2>): Unit {
        render(p0)
        return Unit
    }

    /**
     * The cast throws unless the bound receiver is a non-null ValvabexFragment.
     */
    fun render(p0: Tagged<VoucherState2>) {
        (receiver as ValvabexFragment).renderPricingState(p0)
    }
}
