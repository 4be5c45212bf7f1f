package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

/**
 * How often a failed flow is retried (see retryWithPolicy): at most [maxAttempts] retries, the
 * first after [delayMillis], each later wait [backoffFactor] times the one before.
 */
open class RetryPolicy(
    open val maxAttempts: Int,
    open val delayMillis: Long,
    open val backoffFactor: Double,
) {
    val maxRetries: Int get() = maxAttempts

    val initialDelayMillis: Long get() = delayMillis

    val factor: Double get() = backoffFactor
}
