package com.calleria.forefront.homepage.presentation

import app.banner.Banner
import kotlin.jvm.internal.FunctionReferenceImpl
import resource.Resource

// Bound reference to HomepageFragmentV1.updateBanners.
internal class UpdateBannersReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateBanners",
    "updateBanners(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    /**
     * Forwards the banner list result to the bound fragment.
     */
    fun invoke(result: Resource<out List<Banner>>) {
        HomepageFragmentV1.forwardSectionState(receiver as HomepageFragmentV1, result)
    }

    /**
     * Returns Unit so the reference fits a Function1 whose result the caller ignores.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        invoke(p1 as Resource<out List<Banner>>)
        return Unit
    }
}
