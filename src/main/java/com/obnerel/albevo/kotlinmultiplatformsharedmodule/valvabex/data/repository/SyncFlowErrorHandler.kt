/*
 * Turns a sync failure into one emitted state: without fallback the cause is emitted as an error,
 * otherwise the last local data is emitted as success with no second value.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.cart4.ValvabexShortData
import app.state5.ShortDataState
import app.state5.ShortDataState.ShortDataError
import app.state5.ShortDataState.ShortDataSuccess
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ValvabexRepositoryImpl.handleSyncFlowError(
    collector: FlowCollector<ShortDataState>,
    cause: Throwable,
    useLocalFallback: Boolean
) {
    if (useLocalFallback.not()) {
        collector.emit(ShortDataError(cause.toTypedException()))
        return
    }
    // Fall back to the last locally stored valvabex.
    try {
        val localData = getLastLocalValvabexData()
        collector.emit(ShortDataSuccess(ValvabexShortData(localData, null)))
    } catch (error: Exception) {
        // The original cause is dropped here; only the local read or emit failure is emitted.
        collector.emit(ShortDataError(error.toTypedException()))
    }
}
