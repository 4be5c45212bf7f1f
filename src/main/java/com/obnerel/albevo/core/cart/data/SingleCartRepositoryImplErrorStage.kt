/*
 * Wraps any throwable in CartResult.Error after converting it with toTypedException, then emits it
 * to the given collector.
 */
package com.obnerel.albevo.core.cart.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import kotlinx.coroutines.flow.FlowCollector

internal class SingleCartRepositoryImplErrorStage {
    suspend fun emitError(collector: FlowCollector<CartResult>, cause: Throwable) {
        collector.emit(CartResult.Error(cause.toTypedException()))
    }
}
