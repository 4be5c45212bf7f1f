package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import app.cart4.ValvabexShortInfo
import app.model2.Timed

/**
 * Persists the cart; replaceValvabex returns false on failure instead of throwing.
 */
interface ValvabexStorage {
    suspend fun replaceValvabex(valvabex: ValvabexShortInfo): Boolean
    suspend fun loadValvabex(): Timed<ValvabexShortInfo>?
}
