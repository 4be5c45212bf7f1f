/*
 * Contract for holding the latest ValvabexShortInfo as a read-only Timed value that changes only
 * through setValvabex.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import app.cart4.ValvabexShortInfo
import app.model2.Timed

interface ValvabexStateHolder {
    val state: Timed<ValvabexShortInfo>

    fun setValvabex(valvabex: ValvabexShortInfo)
}
