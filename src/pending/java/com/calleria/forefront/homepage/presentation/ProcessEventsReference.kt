package com.calleria.forefront.homepage.presentation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.processEvents, collected as a suspending callback.
internal class ProcessEventsReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "processEvents",
    "processEvents(Lcom/calleria/forefront/homepage/presentation/HomePageAction;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * Casts the bound receiver back to the fragment; the result is passed through unchanged, so a
     * suspended marker reaches the collector as is.
     */
    fun invoke(homePageAction: HomePageAction, continuation: Continuation<in Unit>): Any? {
        return HomepageFragmentV1.forwardHomepageEvent(receiver as HomepageFragmentV1, homePageAction, continuation)
    }

    /**
     * The erased arguments are cast back; a value of any other type throws ClassCastException
     * before the fragment is reached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as HomePageAction, p2 as Continuation<in Unit>)
    }
}
