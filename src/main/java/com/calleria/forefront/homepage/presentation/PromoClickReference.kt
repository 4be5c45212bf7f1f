/*
 * Exposes a HomepageFragmentV1's onClickPromo as a Function2, forwarding each promo and its Int
 * argument through invoke to that fragment.
 */
package com.calleria.forefront.homepage.presentation

import app.merchant.Promo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to HomepageFragmentV1.onClickPromo
internal class PromoClickReference(init: Any) :
    FunctionReferenceImpl(2, init, HomepageFragmentV1::class.java, "onClickPromo", "onClickPromo(Lcom/calleria/forefront/homepage/domain/entity/Promo;I)V", 0),
    Function2<Promo, Int, Any?> {
    override fun invoke(p1: Promo, p2: Int) {
        onClickPromo2(p1, p2)
    }

    /**
     * Reads the receiver given to the constructor on every call, so all invocations reach that one
     * fragment instance.
     */
    fun onClickPromo2(p0: Promo, p1: Int) {
        (receiver as HomepageFragmentV1).onClickPromo(p0, p1)
    }
}
