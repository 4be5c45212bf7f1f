/*
 * Adapts a HomepageFragmentV1 so updateBanners fits a Function1. The untyped invoke casts its
 * argument and forwards it through the typed invoke to the fragment.
 */
package com.calleria.forefront.homepage.presentation

import app.banner.Banner
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateBanners.
internal class UpdateBannersReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateBanners",
    "updateBanners(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    fun invoke(result: Resource<List<Banner>>) {
        (receiver as HomepageFragmentV1).updateBanners(result)
    }

    /**
     * At runtime the cast checks only for Resource; the List<Banner> type argument is erased and
     * is not verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        invoke(p1 as Resource<List<Banner>>)
        return Unit
    }
}
