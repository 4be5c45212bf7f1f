package app.order.dto

/**
 * Wrapper around String? that guarantees a non-null [value].
 */

sealed class NonNullString(val value: String) {

    /**
     * A null input becomes an empty string.
     */
    class DefaultString(s: String?) : NonNullString(s ?: "")

    /**
     * This case also maps null to an empty string.
     */
    class FallbackString(s: String?) : NonNullString(s ?: "")

    companion object
}
