/*
 * Decodes one record tied to an ordered product (ids, name and a price kept as text), each
 * nullable and read from its snake_case key.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must appear, even with a
 * null value.
 */
@Serializable
data class AdditionalDto(
    @SerialName("id") val id: Int?,
    @SerialName("ordered_product_id") val orderedProductId: Int?,
    @SerialName("name") val name: String?,
    @SerialName("price") val price: String?,
    @SerialName("additional_id") val additionalId: Int?,
    @SerialName("branch_id") val branchId: String?,
    @SerialName("entity_id") val entityId: String?,
    @SerialName("additional_option_id") val additionalOptionId: String?,
)
