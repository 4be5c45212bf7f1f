/*
 * Loads recommendations from GarneLioApi on an IO scope, maps them with ProductListMapper and
 * exposes the outcome as a RecommendationResult state flow. Each reset call cancels the previous
 * load, publishes Loading, then publishes Success with the mapped list or Error with a typed
 * exception. Every state write is launched on a separate Main-dispatcher scope, so network and
 * mapping work stays off the main thread.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.network.GarneLioApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.products.mapping.ProductListMapper
import app.progress.ProgressSource
import result.RecommendationResult

class GarneLioRepositoryImpl(
    private val api: GarneLioApi,
    private val mapper: ProductListMapper,
    private val nonFatalErrorLogger: ErrorReporter
) : ProgressSource {
    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later reset calls
     * can still launch; uncaught failures other than cancellation go to the error reporter.
     */
    private val loadScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                nonFatalErrorLogger.report(throwable)
            }
        }
    )
    private val publishScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                nonFatalErrorLogger.report(throwable)
            }
        }
    )

    private val state = MutableStateFlow<RecommendationResult>(RecommendationResult.Idle)
    private var job: Job? = null

    override fun reset() {
        // Stops any earlier load before starting a new one; that load's cancellation is filtered
        // out below, so it publishes no Error.
        job?.cancel()
        publishRecommendationsDataStateUpdates(RecommendationResult.Loading)

        job = loadScope.launch {
            try {
                val response = api.getRecommendations()
                val productList = mapper.toProductList(response)
                publishRecommendationsDataStateUpdates(RecommendationResult.Success(productList))
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    publishRecommendationsDataStateUpdates(RecommendationResult.Error(exception.toTypedException()))
                }
            }
        }
    }

    /**
     * Returns the backing flow itself, so callers can both collect and emit.
     */
    override fun observeUpdates(): MutableStateFlow<RecommendationResult> = state

    private fun publishRecommendationsDataStateUpdates(result: RecommendationResult) {
        publishScope.launch { observeUpdates().emit(result) }
    }
}
