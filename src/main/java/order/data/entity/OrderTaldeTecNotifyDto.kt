/*
 * Serializable reply holding a nullable status and message, read from JSON keys of the same names.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OrderTaldeTecNotifyDto(
    val status: String?,
    val message: String?
)
