/*
 * Serializable model of one refund amount entry, with every field nullable.
 */
package app.order.snoosend

import kotlinx.serialization.Serializable

@Serializable
data class RefundAmountDto(
    val name: String?,
    val value: String?,
    val type: String?
)
