package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.coroutines.flow.Flow

/**
 * Wrapper class around a Flow that delegates collection to it.
 *
 * @param T The type of elements flowing through the flow
 * @property flow The underlying Flow instance to wrap
 */
open class FlowWrapper<T>(private val flow: Flow<T>) : Flow<T> by flow
