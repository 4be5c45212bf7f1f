/*
 * Serializable cancel reply; unlike the location reply, success and message are non-null and have
 * no defaults.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OrderCancelDto(
    val success: Boolean,
    val message: String
)
