/*
 * Runs one full sync pass and reports it as load states on the given collector: Loading first,
 * then Success with the mapped info, or Error if the response cannot be mapped.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.cart4.FullSyncParams
import app.state5.ValvabexLoadState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import kotlinx.coroutines.flow.FlowCollector

internal class FullSyncFlowInner(
    private val collector: FlowCollector<ValvabexLoadState>,
    private val params: FullSyncParams,
    private val impl: ValvabexRepositoryImpl,
) {
    suspend operator fun invoke() {
        // Loading is emitted before the network call, so collectors see it while the request is in
        // flight; isInitial comes straight from params.
        collector.emit(ValvabexLoadState.ValvabexLoadLoading(params.isInitial))
        // The checkout info is built from the last local valvabex and the requested delivery
        // option, then sent as one full sync request.
        val response = impl.requestMapper.toCheckoutInfo(impl.getLastLocalValvabexData(), params.deliveryOptionId).let {
            impl.api.fullSync(it)
        }

        // Only a MappingException from mapResponse is caught; failures in toCheckoutInfo or
        // fullSync happen before the try and propagate out of invoke.
        try {
            val info = impl.valvabexInfoMapper.mapResponse(response)
            collector.emit(ValvabexLoadState.ValvabexLoadSuccess(info))
        } catch (ex: MappingException) {
            impl.nonFatalErrorLogger.report(ex)
            collector.emit(ValvabexLoadState.ValvabexLoadError(ex.toTypedException(), params))
        }
    }
}
