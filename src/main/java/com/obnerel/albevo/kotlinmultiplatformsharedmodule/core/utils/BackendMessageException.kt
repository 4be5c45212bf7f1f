/*
 * Exception whose message property returns exactly the given message, null included.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

class BackendMessageException(override val message: String?) : Exception(message)
