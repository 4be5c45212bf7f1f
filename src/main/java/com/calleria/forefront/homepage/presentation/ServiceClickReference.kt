/*
 * Exposes a HomepageFragmentV1's onClickService as a one-argument function, so a SuperAppBox
 * passed to invoke reaches that fragment.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to HomepageFragmentV1.onClickService
internal class ServiceClickReference(init: Any) :
    FunctionReferenceImpl(1, init, HomepageFragmentV1::class.java, "onClickService", "onClickService(Lcom/calleria/forefront/homepage/domain/entity/SuperAppBox;)V", 0),
    Function1<SuperAppBox, Any?> {
    override fun invoke(p1: SuperAppBox) {
        onClickService2(p1)
    }

    /**
     * Casting the receiver assumes the constructor argument is a HomepageFragmentV1; any other
     * object throws ClassCastException here, on the first call.
     */
    fun onClickService2(p0: SuperAppBox) {
        (receiver as HomepageFragmentV1).onClickService(p0)
    }
}
