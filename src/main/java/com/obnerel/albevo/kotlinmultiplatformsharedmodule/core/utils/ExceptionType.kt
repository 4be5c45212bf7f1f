/*
 * Four failure categories: network, backend, mapping, or unknown as fallback.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

enum class ExceptionType {
    NETWORK, BACKEND, MAPPING, UNKNOWN
}
