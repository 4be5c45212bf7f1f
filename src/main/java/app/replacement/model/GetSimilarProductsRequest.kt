/*
 * Holds product, branch and inventory fields serialized under snake_case JSON keys.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only suggestedProductId has a default, so JSON lacking it still decodes.
 */
@Serializable
class GetSimilarProductsRequest (
    @SerialName("product_id")
    val productId : String,
    @SerialName("branch_id")
    val branchId: String,
    @SerialName("has_inventory")
    val hasInventory: Boolean,
    @SerialName("suggested_product_id")
    val suggestedProductId: String? = null,
)
