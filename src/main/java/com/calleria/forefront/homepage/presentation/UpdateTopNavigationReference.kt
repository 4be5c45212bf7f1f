/*
 * Exposes a HomepageFragmentV1's updateTopNavigation as a Function1. The untyped invoke casts its
 * argument and forwards it to the typed invoke, which calls the fragment.
 */
package com.calleria.forefront.homepage.presentation

import app.merchant.ActionItem
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateTopNavigation.
internal class UpdateTopNavigationReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateTopNavigation",
    "updateTopNavigation(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    /**
     * With the out projection, a Resource of any List<ActionItem> subtype fits, and the list is
     * only read.
     */
    fun invoke(result: Resource<out List<ActionItem>>) {
        (receiver as HomepageFragmentV1).updateTopNavigation(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The element type is erased at runtime, so this cast checks only for Resource.
        invoke(p1 as Resource<out List<ActionItem>>)
        return Unit
    }
}
