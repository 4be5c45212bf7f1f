/*
 * Wraps a nullable OrdersData payload with nullable status and message strings.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SupportOrderDto(
    val data: OrdersData?,
    val status: String?,
    val message: String?
)
