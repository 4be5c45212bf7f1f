package com.calleria.forefront.homepage.presentation

import app.ramadan.ui.RamadanHeaderState as RamadanTimerState
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.updateRamadanTimer, collected as a suspending callback.
internal class UpdateRamadanTimerReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "updateRamadanTimer",
    "updateRamadanTimer(Lcom/calleria/domain/entity/RamadanTimerState;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * The timer state goes to the fragment's handler.
     */
    suspend fun invoke(ramadanTimerState: RamadanTimerState) {
        (receiver as HomepageFragmentV1).updateRamadanTimer(ramadanTimerState)
    }

    /**
     * Arity 2 means the timer state plus the continuation, in that order; a first argument of
     * another type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as HomepageFragmentV1).updateRamadanTimer(p1 as RamadanTimerState)
        return Unit
    }
}
