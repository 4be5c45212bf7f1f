/*
 * One order line from snake_case JSON; every field is nullable, so explicit nulls decode anywhere.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderedChoiceGroupItems is a single string, so a JSON array there fails.
 */
@Serializable
class OrderItemDto (
    @SerialName("id")
    val id: Int?,
    @SerialName("product_id")
    val productId: String?,
    @SerialName("product_name")
    val productName: String?,
    @SerialName("product_image_url")
    val productImageUrl: String?,
    @SerialName("quantity")
    val quantity: Int?,
    @SerialName("ordered_choice_group_items")
    val orderedChoiceGroupItems: String?,
    @SerialName("total")
    val total: Double?,
)
