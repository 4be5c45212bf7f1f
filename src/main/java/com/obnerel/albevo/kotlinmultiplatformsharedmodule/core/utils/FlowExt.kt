/*
 * Adds a flow retry operator that retries failures of any exception type up to maxRetries times,
 * waiting before each retry and multiplying the wait by factor.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

fun <T> Flow<T>.retryWithPolicy(
    retryPolicy: RetryPolicy
): Flow<T> {
    // The delay state is created per collection, so each collector starts from the initial
    // delay.
    val factor = retryPolicy.factor
    return flow {
        var currentDelay = retryPolicy.initialDelayMillis
        emitAll(this@retryWithPolicy.retryWhen { _, attempt ->
            if (attempt >= retryPolicy.maxRetries) {
                false
            } else {
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong()
                true
            }
        })
    }
}
