package com.calleria.forefront.homepage.presentation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import ramadan.RamadanTimerState

// Bound reference to HomepageFragmentV1.updateRamadanTimer, collected as a suspending callback.
internal class UpdateRamadanTimerReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "updateRamadanTimer",
    "updateRamadanTimer(Lcom/calleria/domain/entity/RamadanTimerState;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * The continuation is passed along so the fragment's handler may suspend; its return value,
     * including a suspended marker, goes back untouched.
     */
    fun invoke(ramadanTimerState: RamadanTimerState, continuation: Continuation<in Unit>): Any? {
        return HomepageFragmentV1.forwardBannerEvent(receiver as HomepageFragmentV1, ramadanTimerState, continuation)
    }

    /**
     * Arity 2 means the timer state plus the continuation, in that order; swapping them throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as RamadanTimerState, p2 as Continuation<in Unit>)
    }
}
