/*
 * Serializable result that pairs a success flag with a non-null error string.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResult(val success: Boolean, val error: String)
