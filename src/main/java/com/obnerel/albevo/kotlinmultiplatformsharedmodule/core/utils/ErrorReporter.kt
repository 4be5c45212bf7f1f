/*
 * Contract for handing a Throwable to an error reporting backend.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

interface ErrorReporter {
    fun report(throwable: Throwable)
}
