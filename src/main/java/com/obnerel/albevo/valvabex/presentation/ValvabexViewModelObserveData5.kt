/*
 * Stateless combiner that pairs an items result with a sync state, keeping argument order so first
 * is the items result and second the sync state.
 */
package com.obnerel.albevo.valvabex.presentation

import app.state5.SyncState
import result.ItemsResult

private object ValvabexViewModelObserveData5 : suspend (ItemsResult, SyncState) -> Pair<ItemsResult, SyncState> {
    override suspend fun invoke(
        state: ItemsResult,
        syncState: SyncState,
    ): Pair<ItemsResult, SyncState> {
        return Pair(state, syncState)
    }
}
