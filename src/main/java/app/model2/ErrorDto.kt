/*
 * Serializable error payload in which the code and the message may each be null.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto(val code: String?, val message: String?)
