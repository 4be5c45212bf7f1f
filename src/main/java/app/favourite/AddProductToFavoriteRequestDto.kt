/*
 * Serializable request body for adding a product to favourites, encoded as product_id and
 * business_unit_id.
 */
package app.favourite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields are private, so only the generated serializer reads them.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.entity.AddProductToFavoriteRequestDto")
class AddProductToFavoriteRequestDto (
    @SerialName("product_id")
    private val productId: String,
    @SerialName("business_unit_id")
    private val businessUnitId: String,
)
