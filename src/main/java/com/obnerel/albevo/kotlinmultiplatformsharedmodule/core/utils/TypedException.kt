package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

/**
 * Exception wrapper indicating the underlying type of the wrapped exception.
 * @property type The ExceptionType associated with this exception.
 */
class TypedException(override val cause: Throwable, val type: ExceptionType) :
    Exception(cause.message)
