/*
 * Keeps the latest ValvabexShortInfo in memory, rewrapped through Timed.of on every setValvabex
 * call.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import app.cart4.ValvabexShortInfo
import app.model2.Timed

class InMemoryValvabexStateHolder : ValvabexStateHolder {
    /**
     * Starts with timestamp 0 and an empty info until setValvabex is first called.
     */
    override var state: Timed<ValvabexShortInfo> = Timed(0L, ValvabexShortInfo.empty())
        private set

    override fun setValvabex(valvabex: ValvabexShortInfo) {
        state = Timed.of(valvabex)
    }
}
