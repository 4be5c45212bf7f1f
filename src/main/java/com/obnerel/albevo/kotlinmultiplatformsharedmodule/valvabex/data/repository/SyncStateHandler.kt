package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import app.state5.CalculationState.CalculationError
import app.state5.CalculationState.CalculationLoading
import app.state5.ShortDataState
import app.state5.ShortDataState.ShortDataError
import app.state5.ShortDataState.ShortDataIdle
import app.state5.ShortDataState.ShortDataSuccess

/**
 * Maps each sync state to a calculation state. On success the calculation is published before the
 * valvabex is applied, so they stay in that order.
 */
internal suspend fun ValvabexRepositoryImpl.handleSyncState(state: ShortDataState) {
    when (state) {
        is ShortDataIdle -> publishCalculationStateUpdates(CalculationLoading(calculatedPrice))
        is ShortDataSuccess -> {
            publishCalculationFromInfo(state.shortData)
            applyValvabex(state.shortData.shortInfo, false)
        }
        is ShortDataError -> publishCalculationStateUpdates(CalculationError(state.exception))
    }
}
