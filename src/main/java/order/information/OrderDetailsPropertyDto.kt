/*
 * Describes a single name, value and type entry from an order's property list.
 */
package order.information

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailsPropertyDto (
    val name: String?,
    val value: String?,
    val type: String?
)
