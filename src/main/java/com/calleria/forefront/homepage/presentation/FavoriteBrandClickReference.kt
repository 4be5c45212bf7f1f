/*
 * Wraps a HomepageFragmentV1 receiver as a Function2, so a brand click and its Int argument are
 * forwarded to that fragment's onClickBrand.
 */
package com.calleria.forefront.homepage.presentation

import app.fee.Brand
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to HomepageFragmentV1.onClickBrand
internal class FavoriteBrandClickReference(init: Any) :
    FunctionReferenceImpl(2, init, HomepageFragmentV1::class.java, "onClickBrand", "onClickBrand(Lcom/calleria/core/merchant/entity/Brand;I)V", 0),
    Function2<Brand, Int, Any?> {
    override fun invoke(p1: Brand, p2: Int) {
        onClickBrand2(p1, p2)
    }

    /**
     * The receiver is cast only here, so a constructor argument that is not a HomepageFragmentV1
     * fails on the first call, not at construction.
     */
    fun onClickBrand2(p0: Brand, p1: Int) {
        (receiver as HomepageFragmentV1).onClickBrand(p0, p1)
    }
}
