package com.calleria.utils.exceptions

/**
 * A diagnostic exception used for debugging purposes.
 *
 * This class allows attaching a map of debug data to the original cause.
 *
 * Example usage:
 * ```
 * throw DebugException(cause = e, debugData = mapOf("userId" to userId, "step" to state.step))
 * ```
 *
 * @param cause The original exception that triggered this diagnostic wrapper.
 * @param debugData Optional map of key-value pairs for enriched error context.
 *
 * The message will be formatted using [format] and attached to the original cause.
 */
class DebugException(
    cause: Throwable,
    debugData: Map<String, Any?> = emptyMap(),
) : IllegalStateException("Debug data: ${debugData.format()}", cause)
