package com.obnerel.albevo.valvabex.presentation

import app.result2.Tagged
import com.obnerel.albevo.valvabex.ui.SummaryState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ValvabexFragment.renderPricingStateV2
internal class PricingV2StateFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ValvabexFragment::class.java, "renderPricingStateV2",
    "renderPricingStateV2(Lcom/calleria/utils/model/VisibilityState;)V", 0
), Function1<Tagged<SummaryState>, Any?> {

    /**
     * Returns Unit so this reference can be passed wherever a Function1 callback is expected.
     */
    override fun invoke(p0: Tagged<SummaryState>): Unit {
        render(p0)
        return Unit
    }

    /**
     * The receiver must be a ValvabexFragment; any other receiver, including null, makes this
     * cast throw.
     */
    fun render(p0: Tagged<SummaryState>) {
        (receiver as ValvabexFragment).renderPricingStateV2(p0)
    }
}
