/*
 * Mirrors one JSON add-on record, linked to an ordered product through ordered_product_id.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * Price arrives as a string, so any arithmetic needs parsing first; ids mix Int and String types
 * as the JSON sends them.
 */
data class AdditionalDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("ordered_product_id") val orderedProductId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("additional_id") val additionalId: Int?,
    @SerializedName("branch_id") val branchId: String?,
    @SerializedName("entity_id") val entityId: String?,
    @SerializedName("additional_option_id") val additionalOptionId: String?
)
