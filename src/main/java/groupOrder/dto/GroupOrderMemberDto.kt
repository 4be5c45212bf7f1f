/*
 * Serializable member summary whose property names are used unchanged as JSON keys.
 */
package groupOrder.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupOrderMemberDto(
    val memberId: Int?,
    val customerId: Int?,
    val customerName: String?,
    val status: Int?,
)
