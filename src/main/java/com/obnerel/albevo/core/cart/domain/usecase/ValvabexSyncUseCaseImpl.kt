package com.obnerel.albevo.core.cart.domain.usecase

import app.state5.ShortDataState.ShortDataError
import app.state5.ShortDataState.ShortDataSuccess
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import kotlinx.coroutines.flow.first

/**
 * Syncs the valvabex and waits until the sync succeeds or fails.
 * Unless forced, it is skipped when [ValvabexUseCase.hasItems] is true.
 */
class ValvabexSyncUseCaseImpl(
    private val valvabexUseCase: ValvabexUseCase,
) : CartFlagUpdater {

    override suspend fun setCartEnabled(force: Boolean) {
        // A non-empty valvabex is taken as already loaded, so only a forced sync refreshes it.
        if (!force && valvabexUseCase.hasItems()) return
        // Suspends until the first terminal state; loading states are skipped.
        valvabexUseCase.syncAwait().first { it is ShortDataSuccess || it is ShortDataError }
    }
}
