/*
 * Serializable name, value and type entry listed in PaymentDetailsDto.properties, all nullable.
 */
package app.order.snoosend

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetailsPropertyDto(
    val name: String?,
    val value: String?,
    val type: String?
)
