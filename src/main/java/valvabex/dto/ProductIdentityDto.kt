/*
 * Identifies a product by its ID, its chosen choice item IDs and special request text, all
 * nullable.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductIdentityDto(
    @SerialName("product_id")
    val productId: String?,
    @SerialName("choice_item_ids")
    val choiceItemIds: List<String>?,
    @SerialName("special_request")
    val specialRequest: String?
)
