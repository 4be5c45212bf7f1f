/*
 * Wraps a HomepageFragmentV1 so updatePromos can be called through Function1. The untyped invoke
 * casts its argument and then forwards it to the fragment.
 */
package com.calleria.forefront.homepage.presentation

import app.merchant.Promo
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updatePromos.
internal class UpdatePromosReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updatePromos",
    "updatePromos(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    fun invoke(result: Resource<List<Promo>>) {
        (receiver as HomepageFragmentV1).updatePromos(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The List<Promo> type argument is erased, so only the Resource class is checked here.
        invoke(p1 as Resource<List<Promo>>)
        return Unit
    }
}
