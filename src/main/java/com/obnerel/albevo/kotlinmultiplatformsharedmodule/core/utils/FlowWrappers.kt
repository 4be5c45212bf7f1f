package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Extension function to wrap regular Flow as FlowWrapper.
 */
fun <T> Flow<T>.toFlowWrapper(): FlowWrapper<T> = FlowWrapper(this)

/**
 * Extension function to wrap StateFlow as StateFlowWrapper.
 */
fun <T> StateFlow<T>.toStateFlowWrapper(): StateFlowWrapper<T> = StateFlowWrapper(this)
