/*
 * Wraps any Throwable in a TypedException and picks an ExceptionType from an explicit argument or
 * from the throwable's class.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import io.ktor.client.plugins.ResponseException
import java.io.IOException

internal fun Throwable.toTypedException(type: ExceptionType? = null): TypedException {
    // A non-null type wins. Otherwise the first matching branch decides, so a ResponseException
    // becomes BACKEND and an IOException becomes NETWORK.
    val exceptionType = type ?: when (this) {
        is MappingException -> ExceptionType.MAPPING
        is BackendException -> ExceptionType.BACKEND
        is ResponseException -> ExceptionType.BACKEND
        is IOException -> ExceptionType.NETWORK
        else -> ExceptionType.UNKNOWN
    }

    return TypedException(this, exceptionType)
}
