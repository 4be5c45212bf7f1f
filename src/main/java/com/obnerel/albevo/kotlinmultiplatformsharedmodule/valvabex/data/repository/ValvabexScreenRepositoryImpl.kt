/*
 * Exposes a ProductSource as a ProductSession whose load states all flow through one shared,
 * replay-1 state flow, seeded with a loading state at construction. setListener, successful
 * loadItems results and background syncs all publish into that flow. setItemSelected starts a
 * delayed sync job in a supervised IO scope; each new sync cancels the one before it. A sync loads
 * additions first if the source isn't loaded yet, then relays the states from loadItems. release
 * cancels the pending sync.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexShortInfo
import app.product.source.ProductSession
import app.product.source.ProductSource
import app.state5.ValvabexLoadState
import app.state5.ShortDataState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.SingletonHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

internal class ValvabexScreenRepositoryImpl(
    private val valvabexRepository: ProductSource,
    private val nonFatalErrorLogger: ErrorReporter,
): ProductSession {

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later syncs can still
     * launch. The handler reports real failures but not cancellations, which happen whenever a
     * sync is replaced.
     */
    private val syncScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                nonFatalErrorLogger.report(throwable)
            }
        },
    )
    /**
     * replay = 1 hands each new collector the latest state straight away.
     */
    private val stateFlow = MutableSharedFlow<ValvabexLoadState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private var syncJob: Job? = null

    init {
        publishValvabexInfoStateUpdates(ValvabexLoadState.ValvabexLoadLoading(true))
    }

    private fun publishValvabexInfoStateUpdates(state: ValvabexLoadState) {
        // Every state is emitted directly; with DROP_OLDEST tryEmit never fails, so callers never
        // block and back-to-back states arrive in call order.
        observeItems().tryEmit(state)
    }

    private fun requestFullSync(
        params: FullSyncParams,
        millis: Long,
    ) {
        // Only one sync runs at a time, because the previous job is cancelled before the new one
        // is stored.
        cancelSync()
        syncJob = syncScope.launch {
            // With isSelected false this waits 1000 ms, so a second call within that second
            // cancels the first and only the last one runs.
            delay(millis)
            if (!isActive) return@launch
            if (!valvabexRepository.isLoaded()) {
                publishValvabexInfoStateUpdates(ValvabexLoadState.ValvabexLoadLoading(params.isInitial))
                // On an error state the job publishes the error and then cancels itself, so the
                // isActive check below skips loadItems.
                valvabexRepository.loadAdditions().collect {
                    if (it is ShortDataState.ShortDataError) {
                        publishValvabexInfoStateUpdates(
                            ValvabexLoadState.ValvabexLoadError(it.exception, params),
                        )
                        this@launch.cancel()
                    }
                }
                if (!isActive) return@launch
            }
            // distinctUntilChanged drops consecutive equal states, so a repeated result is not
            // published twice.
            valvabexRepository.loadItems(params)
                .distinctUntilChanged()
                .collect { state -> publishValvabexInfoStateUpdates(state) }
        }
    }

    private fun cancelSync() {
        syncJob?.cancel()
    }

    /**
     * Read live from the source each time, not cached.
     */
    override val state: ValvabexShortInfo get() = valvabexRepository.state

    override fun setListener(valvabexInfo: ValvabexInfoWrapper) {
        valvabexRepository.setListener(valvabexInfo)
        publishValvabexInfoStateUpdates(ValvabexLoadState.ValvabexLoadSuccess(valvabexInfo))
    }

    /**
     * Cold flow: success states reach the shared flow only while the caller collects it.
     */
    override suspend fun loadItems(params: FullSyncParams): Flow<ValvabexLoadState> =
        valvabexRepository.loadItems(params).onEach { result ->
            if (result is ValvabexLoadState.ValvabexLoadSuccess) {
                publishValvabexInfoStateUpdates(result)
            }
        }

    override fun setItemSelected(params: FullSyncParams, isSelected: Boolean) {
        requestFullSync(
            params = params,
            millis = if (isSelected) 0 else 1000,
        )
    }

    override fun observeItems(): MutableSharedFlow<ValvabexLoadState> {
        return stateFlow
    }

    override fun release() {
        // Only the pending sync stops; the shared flow keeps its last state.
        cancelSync()
    }

    private companion object
}
