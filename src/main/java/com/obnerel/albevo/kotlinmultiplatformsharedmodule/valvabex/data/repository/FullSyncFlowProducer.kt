/*
 * Wraps one full sync pass in a 10,000 ms limit; if it runs longer, withTimeout cancels the pass
 * and throws TimeoutCancellationException to the caller of invoke.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.cart4.FullSyncParams
import app.state5.ValvabexLoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

private class FullSyncFlowProducer(
    private val params: FullSyncParams,
    private val impl: ValvabexRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<ValvabexLoadState>) {
        withTimeout(10_000L) {
            FullSyncFlowInner(collector, params, impl).invoke()
        }
    }
}
