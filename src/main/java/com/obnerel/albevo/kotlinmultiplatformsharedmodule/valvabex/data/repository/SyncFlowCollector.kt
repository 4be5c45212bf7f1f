/*
 * Runs one sync round into a flow: emits idle, builds the request from the last local data, calls
 * the sync API and emits the mapped result as success; only a MappingException becomes an error
 * state.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.state5.ShortDataState
import app.state5.ShortDataState.ShortDataError
import app.state5.ShortDataState.ShortDataIdle
import app.state5.ShortDataState.ShortDataSuccess
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ValvabexRepositoryImpl.collectSyncFlow(
    collector: FlowCollector<ShortDataState>
) {
    collector.emit(ShortDataIdle)
    val request = requestMapper.toItemsInfo(getLastLocalValvabexData())
    // Failures here and while building the request happen outside the try, so they always
    // propagate to the caller.
    val response = api.sync(request)
    try {
        collector.emit(ShortDataSuccess(mapper.toCart(response)))
    } catch (e: Exception) {
        // Only mapping failures are reported as an error state; anything else propagates.
        if (e !is MappingException) {
            throw e
        }
        nonFatalErrorLogger.report(e)
        collector.emit(ShortDataError(e.toTypedException()))
    }
}
