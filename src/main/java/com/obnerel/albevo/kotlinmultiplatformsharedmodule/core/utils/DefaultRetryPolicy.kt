/*
 * Supplies default settings to RetryPolicy: four attempts, a 500 ms delay and a backoff factor of
 * 2.0.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

class DefaultRetryPolicy(
    override val maxAttempts: Int = 4,
    override val delayMillis: Long = 500L,
    override val backoffFactor: Double = 2.0,
) : RetryPolicy(maxAttempts, delayMillis, backoffFactor)
