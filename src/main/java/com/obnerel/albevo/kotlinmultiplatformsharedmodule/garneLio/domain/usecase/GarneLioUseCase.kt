package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import result.ItemsResult

/**
 * Exposes recommendations merged with valvabex quantities as an observable state.
 */
interface GarneLioUseCase {
    val state: FlowWrapper<ItemsResult>
    fun refresh()
}
