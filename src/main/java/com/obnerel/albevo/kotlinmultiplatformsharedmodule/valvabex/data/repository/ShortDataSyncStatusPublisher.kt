/*
 * Maps a short-data state to a COMMON sync event and emits it on the flow returned by the
 * repository's observeEvents.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.state5.ShortDataState
import app.state5.SyncState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.state.SyncType

private class ShortDataSyncStatusPublisher(
    private val state: ShortDataState,
    private val impl: ValvabexRepositoryImpl,
) {

    suspend operator fun invoke() {
        impl.observeEvents().emit(state.toEvent())
    }

    /**
     * Idle counts as started, Success as finished and Error as failed with its exception; the when
     * has no else branch, so each ShortDataState case needs its own line here.
     */
    private fun ShortDataState.toEvent(): SyncState = when (val state = this) {
        is ShortDataState.ShortDataIdle -> SyncState.SyncStarted(SyncType.COMMON)
        is ShortDataState.ShortDataSuccess -> SyncState.SyncFinished(SyncType.COMMON)
        is ShortDataState.ShortDataError -> SyncState.SyncFailed(SyncType.COMMON, state.exception)
    }

}
