/*
 * Holds one group-order member's details as serializable data, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable, so JSON nulls decode, but with no defaults given, missing keys still
 * fail.
 */
@Serializable
class GroupOrderMemberDetailDto(
    @SerialName("customer_id") val customerId: Int?,
    @SerialName("customer_name") val customerName: String?,
    @SerialName("status") val status: Int?,
    @SerialName("total_items") val totalItems: Int?,
    @SerialName("total_amount") val totalAmount: Double?,
    @SerialName("member_line_items") val memberLineItems: List<MemberLineItemDto>?,
    @SerialName("is_owner") val isOwner: Boolean?,
)
