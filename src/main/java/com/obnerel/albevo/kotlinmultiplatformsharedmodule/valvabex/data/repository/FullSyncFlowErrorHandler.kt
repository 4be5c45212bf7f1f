/*
 * Turns a failure into a ValvabexLoadError, converting the cause with toTypedException and keeping
 * the same FullSyncParams, and emits it on the given collector instead of rethrowing.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.cart4.FullSyncParams
import app.state5.ValvabexLoadState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import kotlinx.coroutines.flow.FlowCollector

private class FullSyncFlowErrorHandler(private val params: FullSyncParams) {
    suspend operator fun invoke(collector: FlowCollector<ValvabexLoadState>, cause: Throwable) {
        collector.emit(ValvabexLoadState.ValvabexLoadError(cause.toTypedException(), params))
    }
}
