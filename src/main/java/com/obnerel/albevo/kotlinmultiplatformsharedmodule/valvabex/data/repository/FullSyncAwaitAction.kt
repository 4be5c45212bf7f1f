package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.state5.ValvabexLoadState

/**
 * Await step for full sync states; the received state is deliberately ignored.
 */
private class FullSyncAwaitAction {
    // Intentionally does nothing with the received state.
    suspend operator fun invoke(state: ValvabexLoadState) {
    }
}
