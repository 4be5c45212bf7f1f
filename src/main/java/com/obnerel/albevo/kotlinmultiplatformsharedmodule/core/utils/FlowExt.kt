package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

fun <T> Flow<T>.retryWithPolicy(
    retryPolicy: RetryPolicy
): Flow<T> {
    // The delay state is created once per call, so a wrapped flow collected again keeps the grown
    // delay from before.
    var currentDelay = retryPolicy.initialDelayMillis
    val factor = retryPolicy.factor
    return retryWhen { _, attempt ->
        if (attempt >= retryPolicy.maxRetries) {
            false
        } else {
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong()
            true
        }
    }
}
