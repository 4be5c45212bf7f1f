/*
 * Serializable wrapper for an order's nullable list of NameValueType properties.
 */
package app.order.snoosend

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailsInfo(
    val properties: List<NameValueType>?
)
