/*
 * Maps a full load state to a FULL sync event and emits it on the flow returned by the
 * repository's observeEvents.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.state5.ValvabexLoadState
import app.state5.SyncState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.state.SyncType

private class ValvabexSyncStatusPublisher(
    private val state: ValvabexLoadState,
    private val impl: ValvabexRepositoryImpl,
) {

    suspend operator fun invoke() {
        impl.observeEvents().emit(state.toEvent())
    }

    /**
     * Loading maps to started, Success to finished and Error to failed with its exception; the
     * when has no else branch, so a new ValvabexLoadState case would need its own line here.
     */
    private fun ValvabexLoadState.toEvent(): SyncState = when (val state = this) {
        is ValvabexLoadState.ValvabexLoadLoading -> SyncState.SyncStarted(SyncType.FULL)
        is ValvabexLoadState.ValvabexLoadSuccess -> SyncState.SyncFinished(SyncType.FULL)
        is ValvabexLoadState.ValvabexLoadError -> SyncState.SyncFailed(SyncType.FULL, state.exception)
    }

}
