package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.coroutines.flow.StateFlow

/**
 * Wrapper class for StateFlow.
 * Similar to FlowWrapper but maintains StateFlow behavior.
 *
 * @param T The type of state value
 * @property stateFlow The underlying StateFlow instance to wrap
 */
class StateFlowWrapper<T>(private val stateFlow: StateFlow<T>) : StateFlow<T> by stateFlow
