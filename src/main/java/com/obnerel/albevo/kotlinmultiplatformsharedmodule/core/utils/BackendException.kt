/*
 * Backend error exception; a null message becomes a fixed fallback text.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

class BackendException(message: String?, val errorCode: String? = null) : Exception(message ?: "Unknown backend error")
