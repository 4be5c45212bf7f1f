/*
 * Builds a SingleCartSummary from the repository's menu items and pushes it to the repository's
 * cart updates, falling back to the empty summary on failure.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.SingleCartSummary
import kotlin.coroutines.cancellation.CancellationException

internal class SingleCartRepositoryImplStage1(
    private val repository: SingleCartRepositoryImpl,
) {
    suspend fun run() {
        try {
            val summary = SingleCartSummary.of(repository.getMenuItems())
            repository.getCartUpdates().emit(summary)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Fall back to an empty summary when building or emitting fails
            repository.getCartUpdates().emit(SingleCartSummary.getEmpty())
        }
    }
}
