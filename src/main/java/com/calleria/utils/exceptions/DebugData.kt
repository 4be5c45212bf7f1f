package com.calleria.utils.exceptions

/**
 * Uses the value's toString, so null values print as "null".
 */
private fun formatEntry(entry: Map.Entry<String, Any?>) = "${entry.key}=${entry.value}"
/**
 * An empty map formats as "[]", never as an empty string.
 */
private fun formatEntries(map: Map<String, Any?>) = map.entries.joinToString(
    prefix = "[",
    postfix = "]",
    transform = { formatEntry(it) },
)

/**
 * Converts a map of debug data into a human-readable string format.
 *
 * Useful for including structured debug information in logs or exceptions.
 *
 * Example:
 *
 * ```
 * val debugInfo = mapOf("userId" to "123", "token" to "abc")
 * println(debugInfo.format()) // Output: "[userId=123, token=abc]"
 * ```
 *
 * @receiver A map of additional diagnostic data to include.
 * @return A formatted string representation of the map entries.
 */
internal fun Map<String, Any?>.format(): String {
    return formatEntries(this)
}
