/*
 * Gson-mapped summary of one member's share of a cart: customer, status, item count, total amount,
 * line items, and whether that member owns the cart.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class MemberCartDto(
    @SerializedName("customer_id") val customerId: Int?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("total_items") val totalItems: Int?,
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("member_line_items") val memberLineItems: List<MemberLineItemDto>?,
    @SerializedName("is_owner") val isOwner: Boolean?
)
